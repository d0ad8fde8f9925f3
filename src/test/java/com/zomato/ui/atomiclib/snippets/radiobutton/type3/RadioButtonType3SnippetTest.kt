package com.zomato.ui.atomiclib.snippets.radiobutton.type3

import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RadioButtonType3SnippetTest {

    @Test
    fun aClickPassedOnToTheRadioButtonSelectsTheRowOnce() {
        val picked = mutableListOf<String?>()
        val snippet = RadioButtonType3Snippet(RuntimeEnvironment.getApplication(), interaction = object : RadioButtonType3Snippet.Interaction {
            override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
                picked += data?.id
            }
        })
        snippet.setData(ZRadioButton3Data(id = "cash"))

        snippet.radioButton.performClick()
        snippet.radioButton.performClick()

        assertTrue(snippet.radioButton.isChecked)
        assertTrue(snippet.data?.isSelected == true)
        assertEquals(listOf<String?>("cash"), picked)
    }
}
