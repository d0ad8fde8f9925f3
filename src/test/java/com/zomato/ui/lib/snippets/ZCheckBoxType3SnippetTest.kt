/*
 * Builds a ZCheckBoxType3Snippet from Gson-parsed JSON with three click actions, one each for the
 * snippet, the subtitle icon and the bottom button. It checks that taps on those three views reach
 * three different Interaction methods, in tap order. The JSON types ("open", "info", "apply") are
 * all different, so each recorded tap shows which action arrived.
 */
package com.zomato.ui.lib.snippets

import android.app.Activity
import android.view.View
import com.google.gson.Gson
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZCheckBoxType3SnippetTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Returns this view if it is of the wanted type, otherwise the first match found depth-first
     * among its children, and null for a leaf that does not match.
     */
    private fun <T : View> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    @Test
    fun tapsOnTheSnippetItsSubtitleIconAndItsButtonGoToTheInteraction() {
        val taps = mutableListOf<String?>()
        val snippet = ZCheckBoxType3Snippet(activity).apply {
            interaction = object : ZCheckBoxType3Snippet.Interaction {
                override fun onZCheckBoxType3SnippetClicked(clickAction: ActionItemData?) { taps += "snippet ${clickAction?.actionType}" }
                override fun onSubtitleIconClicked(clickAction: ActionItemData) { taps += "icon ${clickAction.actionType}" }
                override fun onZCheckBoxType3BottomButtonClicked(clickAction: ActionItemData?) { taps += "button ${clickAction?.actionType}" }
            }
        }
        snippet.setData(Gson().fromJson("""{"title":{"text":"Tip"},"click_action":{"type":"open"},
            "subtitle_icon":{"code":"e800","click_action":{"type":"info"}},
            "bottom_button":{"text":"Apply","click_action":{"type":"apply"}}}""", ZCheckBoxType3Data::class.java))

        snippet.performClick()
        // The test relies on the first ZIconFontTextView found depth-first being the subtitle
        // icon.
        snippet.find(ZIconFontTextView::class.java)!!.performClick()
        snippet.find(ZButton::class.java)!!.performClick()

        // The icon callback gets a non-null action, while the snippet and button callbacks take
        // nullable ones.
        assertEquals(listOf("snippet open", "icon info", "button apply"), taps)
    }
}
