/*
 * Checks that ZButtonWithLoader swallows taps while its loader is shown, and passes them to its
 * click listener once the loader is hidden. It drives the view with real touch events under
 * Robolectric rather than performClick, so the view's own touch handling decides.
 */
package com.zomato.ui.atomiclib.atom

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZButtonWithLoaderTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Sends DOWN, then UP 10 ms later, at the view's centre. It then idles the main looper so a
     * click posted by the touch handling runs before the caller asserts.
     */
    private fun tap(view: ZButtonWithLoader) {
        val x = view.width / 2f
        val y = view.height / 2f
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aTapWhileTheLoaderShowsIsNotAClick() {
        var clicks = 0
        val view = ZButtonWithLoader(activity).apply {
            setText("Pay")
            setOnClickListener { clicks++ }
        }
        activity.setContentView(view)
        // Lets the pending layout pass run, so the view has a real width and height before tap()
        // takes its centre.
        shadowOf(Looper.getMainLooper()).idle()

        view.showLoader(true)
        tap(view)
        assertEquals(0, clicks)

        view.showLoader(false)
        tap(view)
        assertEquals(1, clicks)
    }
}
