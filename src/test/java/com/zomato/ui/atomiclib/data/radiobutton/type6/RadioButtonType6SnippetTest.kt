/*
 * Checks that RadioButtonType6Snippet checks its radio and reports the selection to its
 * Interaction on the first tap of the row. A second tap must neither uncheck the radio nor report
 * again.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type6

import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RadioButtonType6SnippetTest {

    @Test
    fun tappingTheRowSelectsItOnceAndASecondTapDoesNotDeselect() {
        val selected = mutableListOf<String?>()
        val snippet = RadioButtonType6Snippet(RuntimeEnvironment.getApplication(), listener = object : RadioButtonType6Snippet.Interaction {
            override fun onRadioButtonSnippet6SelectedChanged(data: ZRadioButton6Data?) {
                // Records each reported selection's id, in order; null data would record as null.
                selected += data?.id
            }
        })
        snippet.setData(ZRadioButton6Data(id = "veg", title = TextData("Vegetarian")))

        snippet.performClick()
        snippet.performClick()

        assertTrue(snippet.radioButton.isChecked)
        // A single entry proves the second click produced no callback.
        assertEquals(listOf<String?>("veg"), selected)
    }
}
