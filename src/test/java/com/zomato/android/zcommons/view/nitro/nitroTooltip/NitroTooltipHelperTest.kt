/*
 * Shows tooltips on a button through one helper. Showing a new tooltip must close the previous
 * one. Tapping a tooltip must report a click and then a dismissal to its callback before closing
 * it. The shared dismiss handler must close the tooltip currently shown.
 */
package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.app.Activity
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NitroTooltipHelperTest {

    @Test
    fun oneTooltipAtATimeATapReportsAndClosesIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val anchor = Button(activity).also { activity.setContentView(it) }
        // Idling the looper lets the work posted by setting the content view run before any
        // tooltip is shown against the anchor.
        ShadowLooper.idleMainLooper()
        val events = ArrayList<String>()
        val callback = object : NitroTooltip.TooltipCallback {
            override fun onTooltipClicked() { events.add("clicked") }
            override fun onTooltipDismissed() { events.add("dismissed") }
        }
        val helper = NitroTooltipHelper()

        val first = helper.showTooltip(activity, anchor, "Switch order", "OK", true, 0)!!
        val second = helper.showTooltip(activity, anchor, "Now switch back", "OK", true, 0, callback)!!
        assertFalse("showing a new tooltip closes the last", first.isShowing)
        assertTrue(second.isShowing)

        (second.contentView.parent as android.view.View).performClick()
        assertEquals(listOf("clicked", "dismissed"), events)
        assertFalse(second.isShowing)

        val third = helper.showTooltip(activity, anchor, "Again", null, true, 0)!!
        NitroTooltipDismissHandler.handleDismiss()
        assertFalse(third.isShowing)
    }
}
