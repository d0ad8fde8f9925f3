package com.zomato.ui.lib.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.zomato.ui.lib.data.TimerData
import java.util.concurrent.ConcurrentHashMap

/**
 * A countdown shared by every view that shows the same timer (same id): it runs from the
 * [TimerData.startTime] seconds the data gave, telling its listeners the milliseconds left on every
 * tick and once when it reaches zero. A view that is rebound or recycled picks the running
 * countdown up again instead of restarting it.
 */
class GlobalTimer private constructor(private val initModel: InitModel) {

    /** What a timer counts ([data]), how often it ticks ([tick], ms) and under which [id] it is shared. */
    data class InitModel(val data: TimerData, val tick: Long, val id: String)

    interface TimerListener {
        fun onTick(l: Long, timerData: TimerData)
        fun onFinish(timerData: TimerData)
    }

    private val listeners = LinkedHashSet<TimerListener>()
    private val endAt = SystemClock.elapsedRealtime() + (initModel.data.startTime ?: 0L) * 1000
    private val handler = Handler(Looper.getMainLooper())
    private val tickRunnable = object : Runnable {
        override fun run() {
            val left = remainingMillis()
            listeners.toList().forEach { it.onTick(left, initModel.data) }
            if (left > 0) {
                handler.postDelayed(this, initModel.tick)
            } else {
                timers.remove(initModel.id, this@GlobalTimer)
                listeners.toList().forEach { it.onFinish(initModel.data) }
            }
        }
    }

    fun remainingMillis(): Long = (endAt - SystemClock.elapsedRealtime()).coerceAtLeast(0L)

    fun addListener(listener: TimerListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: TimerListener) {
        listeners.remove(listener)
    }

    private fun start() {
        handler.post(tickRunnable)
    }

    companion object {
        /** One tick a second. */
        const val defaultTick = 1000L

        private val timers = ConcurrentHashMap<String, GlobalTimer>()

        /**
         * The running timer of [initModel]'s id, or a new one started for it; null when the data
         * leaves no time to count.
         */
        @JvmStatic
        fun createTimer(initModel: InitModel): GlobalTimer? {
            timers[initModel.id]?.let { if (it.remainingMillis() > 0) return it }
            if ((initModel.data.startTime ?: 0L) <= 0L) return null
            return GlobalTimer(initModel).also {
                timers[initModel.id] = it
                it.start()
            }
        }
    }
}
