/*
 * Taps a ZCheckLabel three times: the first tap is refused by shouldToggle, then the label is
 * allowed to check and then to uncheck, and the test checks its state and the listener's calls.
 */
package com.zomato.ui.android.buttonsNew

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZCheckLabelTest {

    @Test
    fun aTapTogglesOnlyWhenTheListenerAllowsAndReportsTheNewState() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<String>()
        var allow = false
        val label = ZCheckLabel(activity).apply {
            checkListener = object : ZCheckLabel.CheckListener {
                override fun shouldToggle(zCheckLabel: ZCheckLabel) = allow
                override fun onChecked(zCheckLabel: ZCheckLabel) { events += "on" }
                override fun onUnchecked(zCheckLabel: ZCheckLabel) { events += "off" }
            }
        }

        label.performClick()
        // A refused tap leaves the label unchecked and reports nothing, so events hold only the
        // two allowed taps.
        assertFalse(label.isChecked)
        allow = true
        label.performClick()
        // Checking also marks the view selected.
        assertTrue(label.isChecked && label.isSelected)
        label.performClick()
        assertEquals(listOf("on", "off"), events)
    }
}
