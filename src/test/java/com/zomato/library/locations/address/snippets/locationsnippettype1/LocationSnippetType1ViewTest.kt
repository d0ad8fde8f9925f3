/*
 * Checks which listener method LocationSnippetType1View calls when the whole view is tapped: the
 * listener records each call as a string, and the same view is tapped twice with different data.
 */
package com.zomato.library.locations.address.snippets.locationsnippettype1

import android.app.Activity
import com.zomato.library.locations.address.snippets.LocationSnippetData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocationSnippetType1ViewTest {

    @Test
    fun aTapRunsTheRightIconsActionWhenItHasOneAndTheRowOtherwise() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val calls = mutableListOf<String>()
        val view = LocationSnippetType1View(activity, listener = object : LocationSnippetType1View.Interaction {
            override fun onLocationSnippetType1RightIconClicked(action: ActionItemData) { calls += "icon:" + action.actionType }
            override fun onLocationSnippetType1ContainerClicked(data: LocationSnippetData?) { calls += "row" }
        })

        // A right icon with a click action sends the tap to onLocationSnippetType1RightIconClicked
        // with that action, recorded as icon:edit_address.
        view.setData(LocationSnippetData(rightIcon = IconData(clickAction = ActionItemData("edit_address"))))
        view.performClick()
        // An icon without a click action sends the tap to onLocationSnippetType1ContainerClicked
        // instead, recorded as row.
        view.setData(LocationSnippetData(rightIcon = IconData()))
        view.performClick()

        assertEquals(listOf("icon:edit_address", "row"), calls)
    }
}
