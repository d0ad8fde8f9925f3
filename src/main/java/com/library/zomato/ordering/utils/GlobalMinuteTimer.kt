package com.library.zomato.ordering.utils

import android.os.Handler
import android.os.Looper

/** The one timer the ordering screens' countdown rows tick with, once a minute, while a cart page is open. */
object GlobalMinuteTimer {

    private val handler = Handler(Looper.getMainLooper())

    /** Stops the ticks; the page that started them calls this when it goes away. */
    @JvmStatic
    fun destroyTimer() {
        handler.removeCallbacksAndMessages(null)
    }
}
