// Branches of SwitchRunnable.kt (task types 2, 3, 4, 5) moved out of the build: they drive R8-renamed internals of the Facebook SDK (the codeless indexer g_2 and the crash shield a_2), ExoPlayer (audio m.a_2), Firebase concurrent (i_2$a) and Firestore (util.i_2), which the served libraries do not expose.
package com.application.zomato.routers

import com.google.android.exoplayer2.audio.m
import com.google.firebase.concurrent.`i_2$a`
import java.util.Timer
import java.util.TimerTask

class SwitchRunnable(val kind: Int, val extra: Any?, val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                val indexer = extra as com.facebook.appevents.codeless.g_2
                val task = target as TimerTask
                // When the crash shield already flags this class, the whole timer swap is skipped.
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.codeless.g_2::class.java)) {
                    try {
                        try {
                            val oldTimer = indexer.c
                            if (oldTimer != null) {
                                // The previous timer is cancelled before a new one is stored, so
                                // at most one timer drives the task; it then runs at once and
                                // every 1000 ms.
                                oldTimer.cancel()
                            }
                            indexer.d = null
                            val newTimer = Timer()
                            newTimer.scheduleAtFixedRate(task, 0, 1000)
                            indexer.c = newTimer
                        } catch (e: Exception) {
                            // scheduling failures are ignored
                        }
                    } catch (t: Throwable) {
                        // Errors that escape the inner handler are passed to the crash shield for
                        // this class instead of reaching the caller.
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.codeless.g_2::class.java, t)
                    }
                }
            }
            3 -> (extra as m.a_2).b.M(target as Exception?)
            4 -> {
                val runnable = extra as Runnable
                val completer = target as com.google.firebase.concurrent.i_2.b_2
                try {
                    runnable.run()
                } catch (e: Exception) {
                    (completer as `i_2$a`).`this$0`.l(e)
                    throw e
                }
            }
            5 -> {
                val executor = extra as com.google.firebase.firestore.util.i_2
                val r = target as Runnable
                try {
                    r.run()
                } finally {
                    // The permit is released once r finishes, whether it returns or throws.
                    executor.b.release()
                }
            }
        }
    }
}
