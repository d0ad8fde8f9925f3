// Branches of TargetActionRunnable.kt (task types 0, 1, 6, 7) moved out of the build: they drive R8-renamed internals of CameraX, Room, the Facebook app-events SDK and Firebase Performance, which the served libraries do not expose.
package androidx.camera.core

import android.os.SystemClock
import androidx.room.AutoCloser
import com.facebook.appevents.FlushReason
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer

/**
 * run picks a branch by actionId. Only 0, 1, 6 and 7 do anything.
 */
class PostedViewTaskRunnableLibraryBranches(val target: Any, val actionId: Int) : Runnable {

    override fun run() {
        when(actionId) {
            0 -> {
                val imageCapture = (target as ImageCapture)
                // e() is called only when A is non-null. If z is null, nothing happens.
                if (imageCapture.A != null) {
                    imageCapture.z?.e()
                }
            }
            1 -> {
                val autoCloser = (target as AutoCloser)
                // Holding lock d keeps the check of g and h and the close of i as one step against
                // any other code that locks on d.
                synchronized(autoCloser.d) {
                    // Close the database once it stayed unused for the whole timeout
                    val timeElapsed = SystemClock.uptimeMillis() - autoCloser.h
                    // For example, with h 1000 and e 5000: at uptime 6500 the elapsed 5500 meets
                    // the timeout and the database closes; at 5800 the elapsed 4800 does not. A
                    // nonzero g blocks the close whatever the time.
                    if (timeElapsed >= autoCloser.e && autoCloser.g == 0) {
                        // A missing callback throws while the lock is held, and nothing is closed.
                        val onAutoCloseCallback = autoCloser.c
                            ?: throw IllegalStateException(
                                "onAutoCloseCallback is null but it should have been set before use." +
                                        " Please file a bug against Room at: https://issuetracker.google.com/" +
                                        "issues/new?component=413107&template=1096568"
                            )
                        onAutoCloseCallback.run()
                        // i is closed only if it is still open, but it is set to null either way.
                        autoCloser.i?.takeIf { it.isOpen }?.close()
                        autoCloser.i = null
                    }
                }
            }
            6 -> {
                val reason = target as FlushReason
                // The same crash-shield guard as in the other branches: skipped when f_2 is
                // flagged, and throwables are routed to a_2.a.
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.f_2::class.java)) {
                    try {
                        com.facebook.appevents.f_2.d(reason)
                    } catch (throwable: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.f_2::class.java, throwable)
                    }
                }
            }
            7 -> {
                val appStartTrace = (target as AppStartTrace)
                // Only the first run creates o and records the metric; later runs do nothing.
                if (appStartTrace.o == null) {
                    appStartTrace.o = Timer()
                    val metricBuilder = appStartTrace.e
                    val startTime = appStartTrace.c().a
                    metricBuilder.L(startTime)
                    // The duration is o's b minus the start timer's b. For example, 1500 minus
                    // 1000 passes 500 to M.
                    metricBuilder.M(appStartTrace.o!!.b - appStartTrace.c().b)
                    appStartTrace.e(metricBuilder)
                }
            }        }
    }
}
