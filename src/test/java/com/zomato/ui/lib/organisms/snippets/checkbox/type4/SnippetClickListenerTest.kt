/*
 * Checks tap handling on two snippets. On a checkbox type-4 row, a tap anywhere on the row flips
 * both its CheckBox and the bound CheckBoxData. On a v2 type-9 image text snippet, the bottom
 * button sends one tap to its interaction and then ignores taps until new data is set. The second
 * test finds that button by scanning the snippet's direct children for the single
 * ZButtonWithLoader.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type4

import android.app.Activity
import com.google.gson.Gson
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetType9
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SnippetClickListenerTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun aTapOnTheCheckboxType4RowTogglesItsBoxAndData() {
        val data = CheckBoxData(isChecked = false)
        // The second bind argument is null; only the data matters to these asserts.
        val snippet = ZCheckboxType4Snippet(activity).apply { bind(data, null) }

        snippet.performClick()
        // The first tap writes through to the data object that was bound.
        assertEquals(true, data.isChecked)
        snippet.performClick()
        // The second tap clears the visible box as well, so view and data move together.
        assertEquals(false, snippet.checkbox.isChecked)
    }

    @Test
    fun aV2Type9ButtonTapIsSentOnceUntilTheDataIsBoundAgain() {
        val taps = mutableListOf<String?>()
        val snippet = V2ImageTextSnippetType9(activity).apply {
            interaction = object : V2ImageTextSnippetType9.Interaction {
                override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?) {
                    taps += data?.bottomButton?.text
                }
            }
        }
        val json = """{"bottom_button":{"text":"Claim"}}"""
        // single() fails the test if the snippet holds no loader button or more than one.
        val button = (0 until snippet.childCount).map { snippet.getChildAt(it) }.filterIsInstance<ZButtonWithLoader>().single().button

        snippet.setData(Gson().fromJson(json, V2ImageTextSnippetDataType9::class.java))
        button.performClick()
        // The second tap before a new setData is swallowed, so only one Claim is recorded.
        button.performClick()
        assertEquals(listOf("Claim"), taps)
        assertEquals(true, snippet.currentData?.showLoader)
        // The tap sets showLoader on the current data, and the button shows an empty label while
        // loading.
        assertEquals("", button.text.toString())

        // Binding freshly parsed data clears the loader state, so the next tap is reported again.
        snippet.setData(Gson().fromJson(json, V2ImageTextSnippetDataType9::class.java))
        button.performClick()
        assertEquals(listOf("Claim", "Claim"), taps)
    }
}
