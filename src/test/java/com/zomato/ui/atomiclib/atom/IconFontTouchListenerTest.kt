/*
 * Feeds a press and a release straight to IconFontTouchListener and checks the icon's text colour
 * and that the release counts as one click.
 */
package com.zomato.ui.atomiclib.atom

import android.app.Activity
import android.graphics.Color
import android.view.MotionEvent
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IconFontTouchListenerTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun aPressDimsTheIconAndTheReleaseRestoresItAndClicks() {
        var clicks = 0
        val icon = IconFont(activity).apply {
            setTextColor(Color.BLUE)
            // defaultColor matches the starting colour, so restoring it reads back as blue.
            defaultColor = Color.BLUE
            setOnClickListener { clicks++ }
        }
        val listener = IconFontTouchListener(icon)

        listener.onTouch(icon, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // The pressed colour is blue passed through adjustColor with factors 1.0f and 0.7f, worked
        // out the same way here.
        assertEquals(AtomicViewUtils.adjustColor(1.0f, 0.7f, Color.BLUE), icon.currentTextColor)

        listener.onTouch(icon, MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertEquals(Color.BLUE, icon.currentTextColor)
        assertEquals(1, clicks)
    }
}
