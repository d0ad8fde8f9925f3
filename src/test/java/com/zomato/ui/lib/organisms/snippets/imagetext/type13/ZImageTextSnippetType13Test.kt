/*
 * Checks that a snippet response typed image_text_snippet_type_13 parses its matching key into
 * ImageTextSnippetDataType13. It also checks that the snippet view sends a body tap and a right
 * icon tap to the interaction. A tap made before any data is bound is expected to report nothing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type13

import android.app.Activity
import android.view.View
import com.application.zomato.R
import com.google.gson.Gson
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.snippets.SnippetResponseData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZImageTextSnippetType13Test {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun parsedFromItsTypeKeyAndTapsGoToTheInteraction() {
        val json = """{"type":"image_text_snippet_type_13","image_text_snippet_type_13":
            {"title":{"text":"Book a table"},"top_right_icon":{"code":"e875","click_action":{"type":"dismiss"}}}}"""
        // The cast fails the test if the type key did not select this data class.
        val data = Gson().fromJson(json, SnippetResponseData::class.java).snippetData as ImageTextSnippetDataType13
        assertEquals("Book a table", data.titleData?.text)

        val events = mutableListOf<String>()
        val snippet = ZImageTextSnippetType13(activity, interaction = object : ZImageTextSnippetType13.Interaction {
            override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) { events += "snippet ${data.titleData?.text}" }
            override fun OnImageTextSnippet13RightIconClicked(clickAction: ActionItemData?) { events += "icon ${clickAction?.actionType}" }
        })
        // This tap comes before setData and must not reach the interaction; only the tap after
        // binding is recorded.
        snippet.viewHolder.itemView.performClick()
        snippet.setData(data)
        snippet.viewHolder.itemView.performClick()
        // The right icon reports its own click action, typed dismiss in the JSON, rather than the
        // whole data.
        snippet.findViewById<View>(R.id.right_icon).performClick()

        assertEquals(listOf("snippet Book a table", "icon dismiss"), events)
        // The JSON carries no image, so the image view stays hidden.
        assertEquals(View.GONE, snippet.findViewById<View>(R.id.image).visibility)
    }
}
