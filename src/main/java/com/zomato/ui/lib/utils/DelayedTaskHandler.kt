package com.zomato.ui.lib.utils

import android.os.Handler
import android.os.Looper

/**
 * Runs a page's delayed tasks on the main thread; [cancel] drops every task still waiting.
 */
class DelayedTaskHandler {

    private val handler = Handler(Looper.getMainLooper())

    fun cancel() {
        handler.removeCallbacksAndMessages(null)
    }
}
