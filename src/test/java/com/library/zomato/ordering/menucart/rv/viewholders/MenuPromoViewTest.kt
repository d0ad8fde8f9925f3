/*
 * Checks that MenuPromoV4VR, used in the search rail, shows a tag promo's text and posts the tag's
 * click action to the SearchViewModel when the promo is tapped.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.widget.FrameLayout
import com.library.zomato.ordering.data.MenuPromoV4Data
import com.library.zomato.ordering.menucart.rv.renderers.MenuPromoV4VR
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuPromoViewTest {

    @Test
    fun aTappedTagPromoOfTheSearchRailRunsItsTagsAction() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The view model is built with null. Its actionItemLD is where the renderer posts tapped
        // actions.
        val viewModel = SearchViewModel(null)
        val renderer = MenuPromoV4VR(viewModel)
        val holder = renderer.createViewHolder(FrameLayout(activity))
        val action = ActionItemData("deeplink", null)
        // The click action is set on the tag itself, and it is the action the tap must send on.
        renderer.bindView(MenuPromoV4Data(TagData(tagText = TextData("60% OFF"), clickAction = action)), holder)

        holder.view.performClick()

        assertEquals("60% OFF", holder.view.title.text.toString())
        // assertSame checks that the very same action instance was posted, not just an equal copy.
        assertSame(action, viewModel.actionItemLD.value)
    }
}
