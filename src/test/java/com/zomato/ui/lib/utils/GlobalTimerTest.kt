/*
 * Checks that GlobalTimer keeps one countdown per id. While a countdown for "offer" is running,
 * creating it again returns the running timer, even with different data. Its listener gets ticks
 * down to 0 and one finish, after which the same id gives a new timer. A start time of 0 gives no
 * timer at all.
 */
package com.zomato.ui.lib.utils

import android.os.Looper
import com.zomato.ui.lib.data.TimerData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GlobalTimerTest {

    @Test
    fun oneCountdownPerIdTicksDownToTheEnd() {
        val data = TimerData(startTime = 3)
        val timer = GlobalTimer.createTimer(GlobalTimer.InitModel(data, GlobalTimer.defaultTick, "offer"))!!
        // The second request asks for 60 seconds but still gets the timer already counting 3.
        assertSame("a rebound view gets the running countdown",
            timer, GlobalTimer.createTimer(GlobalTimer.InitModel(TimerData(startTime = 60), GlobalTimer.defaultTick, "offer")))

        val ticks = mutableListOf<Long>()
        var finished = 0
        timer.addListener(object : GlobalTimer.TimerListener {
            override fun onTick(l: Long, timerData: TimerData) { ticks += l }
            override fun onFinish(timerData: TimerData) { finished++ }
        })
        // Advances the main looper's clock by 5 s, more than the 3 s countdown, so every tick and
        // the finish run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        // A 3 s countdown with default ticks gives 3000, 2000, 1000 and 0 ms.
        assertEquals(listOf(3000L, 2000L, 1000L, 0L), ticks)
        assertEquals(1, finished)
        // Once finished, the old countdown is no longer handed out for "offer".
        assertTrue(GlobalTimer.createTimer(GlobalTimer.InitModel(data, GlobalTimer.defaultTick, "offer")) !== timer)
        assertNull("nothing to count", GlobalTimer.createTimer(GlobalTimer.InitModel(TimerData(startTime = 0), GlobalTimer.defaultTick, "none")))
    }
}
