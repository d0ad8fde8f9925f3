/*
 * Checks which callbacks a type-33 image text snippet fires. Binding data reports an impression. A
 * tap on the top right icon goes to the top right callback carrying the icon's action, and a tap
 * on the snippet goes to the click callback.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type33

import android.app.Activity
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZImageTextSnippetType33Test {

    @Test
    fun anImpressionPerNewDataAndTheCrossGoesToTheTopRightCallback() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val calls = mutableListOf<String>()
        val snippet = ZImageTextSnippetType33(activity, interaction = object : ImageTextSnippetType33Interaction {
            override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) { calls += "click" }
            override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) { calls += "cross" }
            override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) { calls += "impression" }
            override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
                calls += data.topRightIcon?.clickAction?.actionType ?: "none"
            }
        })
        val data = ImageTextSnippetDataType33(topRightIcon = IconData(clickAction = ActionItemData("dismiss")))

        snippet.setData(data)
        // Setting the same data object a second time must not fire a second impression.
        snippet.setData(data)
        snippet.findViewById<android.view.View>(R.id.top_right_icon).performClick()
        snippet.performClick()

        // One impression despite two setData calls, and the cross callback is never used.
        assertEquals(listOf("impression", "dismiss", "click"), calls)
    }
}
