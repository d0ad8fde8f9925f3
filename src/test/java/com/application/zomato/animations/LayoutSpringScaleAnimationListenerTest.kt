/*
 * Feeds a LayoutSpringScaleAnimationListener the start and end of a shrink animation on a
 * LinearLayout that records every scaleX it receives. Three seconds of main-looper time must be
 * enough for the spring to run and settle. The callbacks must fire in the order started, ended,
 * settled, the first recorded scale must sit below 0.8, and the final scale must be exactly 1.
 */
package com.application.zomato.animations

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LayoutSpringScaleAnimationListenerTest {

    @Test
    fun afterTheShrinkTheSpringGrowsTheLayoutBackFrom70PercentAndReportsEachStage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val scales = mutableListOf<Float>()
        val layout = object : LinearLayout(activity) {
            // Every value passed to setScaleX is recorded before being applied, which makes the
            // spring's starting point visible.
            override fun setScaleX(scaleX: Float) { scales += scaleX; super.setScaleX(scaleX) }
        }.also { activity.setContentView(it) }
        val stages = mutableListOf<String>()
        val helper = BounceAnimationHelper(object : BounceAnimationHelper.Callback {
            override fun onAnimationStarted(view: View) { stages += "started" }
            override fun onAnimationEnded() { stages += "ended" }
            override fun onSpringSettled() { stages += "settled" }
        })
        val listener = LayoutSpringScaleAnimationListener(helper, layout)

        // Null is passed for the Animation, so the listener must not rely on it.
        listener.onAnimationStart(null)
        listener.onAnimationEnd(null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertEquals(listOf("started", "ended", "settled"), stages)
        assertTrue("the spring starts near 70%: $scales", scales.first() < 0.8f)
        // A delta of 0 demands that the spring end exactly at 1, not merely close to it.
        assertEquals(1f, layout.scaleX, 0f)
    }
}
