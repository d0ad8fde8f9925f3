/*
 * Checks that DelayedLoadingFrameLayout runs its initViews callback once, 500 ms after it is
 * attached. Detaching before then cancels the pending run. Time is advanced by idling the main
 * looper for set durations, not by real waits.
 */
package com.zomato.ui.atomiclib.utils.rv

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DelayedLoadingFrameLayoutTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun loadsOnceAfterTheDelayAndADetachCancelsIt() {
        var loads = 0
        // 500L is the delay; initViews is set before attach, so it is in place when the delay
        // ends.
        val layout = DelayedLoadingFrameLayout(activity, null, 500L, true).apply { initViews = { loads++ } }

        activity.setContentView(layout)
        // 400 ms is still inside the 500 ms delay, so nothing has loaded yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(0, loads)
        (layout.parent as android.view.ViewGroup).removeView(layout)
        // Another 1000 ms passes with the layout detached and no load runs, so the pending run was
        // removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals("detaching before the delay cancels the load", 0, loads)

        activity.setContentView(layout)
        // Exactly 500 ms after this new attach the load runs, so the delay restarts from each
        // attach.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(1, loads)
        (layout.parent as android.view.ViewGroup).removeView(layout)
        // Attaching again after a load must not schedule another run.
        activity.setContentView(layout)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals("initViews runs only once", 1, loads)
    }
}
