// Branches of androidx/activity/ViewStateTaskRunnable.kt (task types 0, 2, 3, 4, 5, 6) moved out of the build: they drive R8-renamed internals of the activity library (the back dispatcher's b()), the Facebook SDK (codeless d_2 and its crash shield), ExoPlayer (DashMediaSource, the ui's t), Firestore (the stream's state and Assert) and Firebase Performance (the rate limiter's buckets), which the served libraries do not expose or the build does not serve.
package androidx.activity

import com.facebook.appevents.codeless.d_2
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.firebase.firestore.remote.Stream.State
import com.google.firebase.firestore.util.Assert

class ViewStateTaskRunnableLibraryBranches(@JvmField val subject: Any?, @JvmField val taskType: Int) : Runnable {
    override fun run() {
        when (this.taskType) {
            0 -> {
                (subject as OnBackPressedDispatcher).b()
            }
            2 -> {
                val tracker = subject as d_2
                // The tracker call runs only when the crash shield does not report d_2 as blocked;
                // any throwable it raises is passed to the shield instead of escaping run().
                if (!com.facebook.internal.instrument.crashshield.a_2.b(d_2::class.java)) {
                    try {
                        tracker.b()
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(d_2::class.java, e)
                    }
                }
            }
            3 -> (subject as DashMediaSource).f()
            4 -> (subject as com.google.android.exoplayer2.ui.t).m.start()
            5 -> {
                subject as com.google.firebase.firestore.remote.a_2
                val state = subject.i
                // The state must still be Backoff when this runs; anything else fails the
                // assertion before the state is reset to Initial.
                Assert.b(
                    state == State.Backoff,
                    "State should still be backoff but was %s",
                    state
                )
                // The state is set back to Initial before f() is called, so f() starts from
                // Initial, and the stream is then asserted to have started.
                subject.i = State.Initial
                subject.f()
                Assert.b(subject.d(), "Stream should have started")
            }
            6 -> {
                subject as com.google.firebase.perf.transport.d_2
                // Both fields of the bucket are swapped under the bucket's own lock, so a reader
                // holding that lock never sees one field from each set.
                val limiter = subject.l
                val useFirst = subject.q
                val bucket = limiter.d
                synchronized(bucket) {
                    bucket.d = if (useFirst) bucket.g else bucket.h
                    bucket.e = if (useFirst) bucket.i else bucket.j
                }
                // This runs after the lock is released, once both fields have been switched to the
                // set chosen by useFirst.
                limiter.e.a(useFirst)
            }
        }
    }
}
