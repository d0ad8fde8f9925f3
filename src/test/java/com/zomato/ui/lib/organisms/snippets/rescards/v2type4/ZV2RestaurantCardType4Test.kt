/*
 * Checks that a ZV2RestaurantCardType4 bound with story data shows its story image in the story's
 * loading state, and that a tap on the card reaches the screen through its Interaction with the
 * same data object. The card is attached to the activity and the main looper is drained before the
 * checks.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import android.app.Activity
import android.os.Looper
import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZV2RestaurantCardType4Test {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun aCardWithAStoryShowsItsRingStateAndTapsReachTheScreen() {
        var clicked: V2RestaurantCardDataType4? = null
        val card = ZV2RestaurantCardType4(activity, interaction = object : ZV2RestaurantCardType4.Interaction {
            override fun onResCardType4SnippetClicked(data: V2RestaurantCardDataType4?) { clicked = data }
        })
        val story = ProgressiveImageData(id = "s1", clickAction = ActionItemData("open_story"))
        // The loading state is set on the data before binding, and the assertion below expects the
        // story image's status to match it.
        story.loadingState = ProgressiveImageView.Status.CLICKED
        val data = V2RestaurantCardDataType4(progressiveImageData = story)

        // The card is put into the activity before it gets its data.
        activity.setContentView(card)
        card.setData(data)
        // Runs main-looper work queued during setData, so the views are checked after that work
        // has run.
        shadowOf(Looper.getMainLooper()).idle()
        card.performClick()

        assertEquals(View.VISIBLE, card.storyImage.visibility)
        assertEquals(ProgressiveImageView.Status.CLICKED, card.storyImage.status)
        assertSame(data, clicked)
    }
}
