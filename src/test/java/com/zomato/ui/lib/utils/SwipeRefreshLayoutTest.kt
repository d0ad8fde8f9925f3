/*
 * Checks how the layout's touch interception splits gestures by direction. Each case builds a
 * fresh layout inside a real activity window, so no gesture state carries over from another case,
 * and feeds it hand-made down and move events.
 */
package com.zomato.ui.lib.utils

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwipeRefreshLayoutTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Every event gets the same zero timestamps and meta state, so events differ only in action
     * and position.
     */
    private fun event(action: Int, x: Float, y: Float) = MotionEvent.obtain(0L, 0L, action, x, y, 0)

    private fun layout() = SwipeRefreshLayout(activity).apply {
        addView(View(activity), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        activity.setContentView(this)
    }

    @Test
    fun sidewaysDragIsLeftToTheChildButAPullDownRefreshes() {
        val sideways = layout()
        sideways.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 100f, 100f))
        // From (100,100) to (300,110) the finger moves 200 across and 10 down, so the drag counts
        // as sideways and the layout does not take it.
        assertFalse(sideways.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 300f, 110f)))
        // The gesture was already judged sideways, so a later, mostly downward move to (300,400)
        // is still not taken.
        assertFalse("the rest of a sideways drag stays with the child",
            sideways.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 300f, 400f)))

        val pull = layout()
        pull.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 100f, 100f))
        // Here the move is 5 across and 200 down, so the layout takes the gesture on its first
        // move.
        assertTrue(pull.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 105f, 300f)))
    }
}
