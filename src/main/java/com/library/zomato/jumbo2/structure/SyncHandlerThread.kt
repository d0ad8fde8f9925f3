package com.library.zomato.jumbo2.structure

import android.os.Handler
import android.os.HandlerThread

/**
 * One background thread with a looper; work posted to it runs in order, one task at a time.
 */
class SyncHandlerThread(name: String) {

    private val thread: HandlerThread = HandlerThread(name).apply { start() }

    val handler: Handler = Handler(thread.looper)

    fun post(runnable: Runnable): Boolean = handler.post(runnable)
}
