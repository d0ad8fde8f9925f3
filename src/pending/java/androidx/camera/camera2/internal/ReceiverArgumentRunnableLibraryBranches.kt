// Branches of ReceiverArgumentRunnable.kt (task types 0, 2, 3, 6, 7, 8) moved out of the build: they drive R8-renamed internals of CameraX, Room, ExoPlayer and Firestore, which the served libraries do not expose.
package androidx.camera.camera2.internal

import android.view.Surface
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import androidx.room.m
import com.google.firebase.firestore.core.ActivityScope
import com.google.protobuf.ByteString
import java.util.Arrays

/**
 * taskType picks the arm, and types other than 0, 2, 3, 6, 7 and 8 do nothing. receiver and
 * argument are cast to whatever each arm expects.
 */
class ReceiverArgumentRunnableLibraryBranches(val taskType: Int, val receiver: Any?, val argument: Any?) : Runnable {

    // Passes the invalidated tables to every observer that is not the client's own observer.
    private fun notifyInvalidatedTables() {
        val client = receiver as m
        val tables = argument as Array<String>
        val tracker = client.b
        // Wrappers get a copy of the array, so changes to the caller's array after this point do
        // not reach them.
        val tableNames = tables.copyOf()
        // The loop holds the lock of tracker.k itself, so code that locks the same map cannot
        // change it during iteration.
        synchronized(tracker.k) {
            for ((observer, wrapper) in tracker.k) {
                if (observer !is m.a) {
                    wrapper.b(tableNames)
                }
            }
        }
    }

    override fun run() {
        when (taskType) {
            0 -> {
                val session = receiver as a3
                val closedSession = argument as SynchronizedCaptureSession
                val repository = session.b
                // Removal from both c and d happens under the repository's b lock. q and f.m run
                // after that lock is released.
                synchronized(repository.b) {
                    repository.c.remove(session)
                    repository.d.remove(session)
                }
                session.q(closedSession)
                session.f.m(closedSession)
            }
            2 -> {
                val consumer = receiver as Consumer<Any>
                val surface = argument as Surface

                consumer.accept(androidx.camera.core.h_2(surface, 4))
            }
            3 -> notifyInvalidatedTables()
            6 -> {
                val player = receiver as com.google.android.exoplayer2.l0
                val update = argument as com.google.android.exoplayer2.s0.d_2
                // G counts pending operations and is lowered by this update's c. For example, G 3
                // and c 2 leaves 1, so the update is not applied yet.
                player.G -= update.c
                val pendingAcks = player.G
                if (update.d) {
                    player.H = update.e
                    player.I = true
                }
                if (update.f) {
                    player.J = update.g
                }
                // The update is applied only once every pending operation is acknowledged
                if (pendingAcks == 0) {
                    val newTimeline = update.b.a
                    // When the current timeline is non-empty and the new one is empty, v0 is reset
                    // to -1 and w0 to 0.
                    if (!player.u0.a.q() && newTimeline.q()) {
                        player.v0 = -1
                        player.w0 = 0L
                    }
                    if (!newTimeline.q()) {
                        val timelines = Arrays.asList(*(newTimeline as com.google.android.exoplayer2.k1).m)
                        // The new timeline must hold exactly one entry per item in o. Each o entry
                        // then receives the timeline at its index.
                        com.google.android.exoplayer2.util.a_2.f(timelines.size == player.o.size)
                        for (i in timelines.indices) {
                            (player.o[i] as com.google.android.exoplayer2.l0.d_2).b = timelines[i]
                        }
                    }
                    var positionDiscontinuity = true
                    // C.TIME_UNSET
                    var discontinuityPositionUs = -9223372036854775807L
                    if (player.I) {
                        if (update.b.b == player.u0.b && update.b.d == player.u0.r) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            if (!newTimeline.q() && !update.b.b.a()) {
                                val playbackInfo = update.b
                                val periodId = playbackInfo.b
                                val positionUs = playbackInfo.d
                                val period = player.n_3
                                newTimeline.h(periodId.a, period)
                                discontinuityPositionUs = positionUs + period.e
                            } else {
                                discontinuityPositionUs = update.b.d
                            }
                        }
                    } else {
                        discontinuityPositionUs = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    player.I = false
                    player.D(update.b, 1, player.J, positionDiscontinuity, player.H, discontinuityPositionUs, -1, false)
                }
            }
            7 -> {
                val activity = receiver as FragmentActivity
                val callback = argument as Runnable
                var fragment: ActivityScope.StopListenerSupportFragment? = ActivityScope.a(
                    ActivityScope.StopListenerSupportFragment::class.java,
                    activity.supportFragmentManager.findFragmentByTag("FirestoreOnStopObserverSupportFragment"),
                    "FirestoreOnStopObserverSupportFragment"
                )
                // A fragment found by tag but already being removed is not reused.
                // executePendingTransactions makes the new fragment's add take effect before the
                // callback is registered on it.
                if (fragment == null || fragment.isRemoving) {
                    fragment = ActivityScope.StopListenerSupportFragment()
                    val supportFragmentManager = activity.supportFragmentManager
                    val transaction = FunctionSupplierHelpers.beginTransaction(supportFragmentManager, supportFragmentManager)
                    transaction.add(fragment, "FirestoreOnStopObserverSupportFragment")
                    transaction.commitAllowingStateLoss()
                    activity.supportFragmentManager.executePendingTransactions()
                }
                fragment.a.a(callback)
            }
            8 -> {
                val target = receiver as com.google.firebase.firestore.local.j_2
                val token = argument as ByteString

                target.c.i(token)
            }
        }
    }
}
