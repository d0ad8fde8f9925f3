/*
 * Checks that RecyclerHeightUpdateListener, hooked to an int ValueAnimator, resizes a RecyclerView
 * hosted in a Robolectric activity. The test expects the height to be the starting height minus
 * the animated value.
 */
package com.library.zomato.ordering.menucart.views

import android.animation.ValueAnimator
import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecyclerHeightUpdateListenerTest {

    @Test
    fun aShrinkingListMovesDownFromItsHeightByTheAnimatedChange() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        // The list gets real layout params, 500 px high, inside a parent. The asserts below read
        // layoutParams.height, and that value is what the listener is expected to rewrite.
        activity.setContentView(FrameLayout(activity).apply { addView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 500)) })

        val animator = ValueAnimator.ofInt(0, 200)
        animator.addUpdateListener(RecyclerHeightUpdateListener(list, 500, 300))
        // The default accelerate-decelerate interpolator maps 0.5 to 0.5, so the animated value is
        // 100 and the expected height is 500 − 100 = 400. At fraction 1 the value is 200, giving
        // 500 − 200 = 300.
        animator.setCurrentFraction(0.5f)
        assertEquals(400, list.layoutParams.height)
        animator.setCurrentFraction(1f)
        assertEquals(300, list.layoutParams.height)
    }
}
