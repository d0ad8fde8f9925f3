/*
 * Checks in a Robolectric activity that one tap on the toggle button flips it to checked and swaps
 * its label to the selected text. The tap reports to the listener first the state change, then the
 * click. A later call that sets the state the button already has adds no event.
 */
package com.zomato.android.zcommons.legacyViews

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZUKToggleButtonTest {
    @Test
    fun aTapTogglesAndReportsTheChangeThenTheClick() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val button = ZUKToggleButton(activity)
        // Records listener calls in order, so the final assertion checks both which callbacks fire
        // and their sequence.
        val events = ArrayList<String>()
        button.setText("Home")
        button.setSelectedText("Home ✓")
        button.setToggleButtonClickListener(object : ZUKToggleButton.ToggleButtonClickListener {
            override fun onToggleStateChanged(button: ZUKToggleButton?) { events.add("changed:" + button?.checked) }
            override fun onToggleClicked(button: ZUKToggleButton?) { events.add("clicked") }
        })

        button.performClick()
        assertTrue(button.checked)
        assertEquals("Home ✓", button.textView.text.toString())
        button.setSelectedState(true)
        assertEquals("setting the same state reports nothing", listOf("changed:true", "clicked"), events)
    }
}
