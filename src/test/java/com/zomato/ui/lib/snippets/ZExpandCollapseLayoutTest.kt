/*
 * Drives a ZExpandCollapseLayout of height 100 with scroll deltas and checks its collapsed offset.
 * The offset follows the scroll and is capped at the layout's height, it resets to fully shown
 * when the list is at its top, and settle snaps a partial offset either open or closed. After the
 * main looper is drained, the test checks how much further scroll the collapsed layout can take.
 */
package com.zomato.ui.lib.snippets

import android.app.Activity
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZExpandCollapseLayoutTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun slidesWithTheListWithinItsHeightAndShowsAtTheTop() {
        val layout = ZExpandCollapseLayout(activity)
        layout.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        // The exact 100 px height is the limit the offset is capped against.
        layout.layout(0, 0, 500, 100)

        layout.handleScroll(60, false)
        // A 60 px scroll moves the layout up by 60, shown as a negative translationY.
        assertEquals(-60f, layout.translationY)
        layout.handleScroll(200, false)
        // Scrolling a further 200 would give 260, but the offset stops at 100.
        assertEquals("never past its height", 100, layout.collapsedOffset)
        layout.handleScroll(-30, true)
        assertEquals("fully shown at the top of the list", 0, layout.collapsedOffset)

        layout.handleScroll(40, false)
        // Starting from 0, scrolling 40 and settling returns the offset to 0.
        layout.settle()
        assertEquals(0, layout.collapsedOffset)
        layout.handleScroll(60, false)
        // From 0, scrolling 60 and settling snaps the offset to the full 100.
        layout.settle()
        assertEquals(100, layout.collapsedOffset)

        // Queued main-thread work runs before the canConsumeScroll checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(layout.canConsumeScroll(1))
        assertFalse(layout.canConsumeScroll(200))
    }
}
