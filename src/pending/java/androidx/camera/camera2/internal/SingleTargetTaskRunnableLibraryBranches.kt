// Branches of SingleTargetTaskRunnable.kt (task types 0, 3, 4, 7, 8, 9, 10, 18) moved out of the build: they drive R8-renamed internals of CameraX (Camera2CameraImpl's reopen), Room (tracker m), WorkManager (systemalarm d_2), ExoPlayer (v1, ui f_2), Firestore (core n, local x0) and the Pine Perks SDK's selfie check, which the served libraries do not expose.
package androidx.camera.camera2.internal

import android.os.RemoteException
import com.pinelabs.pineperks.screens.activities.SelfieValidationView

/**
 * Runs one fixed action on target, chosen by type. Each branch casts target to the class it needs,
 * so a mismatched pair throws ClassCastException. A type other than 0, 3, 4, 7, 8, 9, 10 or 18
 * does nothing.
 */
class SingleTargetTaskRunnable(@JvmField val target: Any, @JvmField val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val reopen = target as Camera2CameraImpl.e_2.b_2
                // Nothing runs when reopen.b is true. Otherwise the REOPENING comparison is handed
                // to g_2.f, and then this$1.c() picks between F(true) and G(true).
                if (!reopen.b) {
                    androidx.core.util.g_2.f(null, reopen.`this$1`.`this$0`.e == Camera2CameraImpl.InternalState.REOPENING)
                    if (reopen.`this$1`.c()) {
                        reopen.`this$1`.`this$0`.F(true)
                    } else {
                        reopen.`this$1`.`this$0`.G(true)
                    }
                }
                return
            }
            3 -> {
                val tracker = target as androidx.room.m
                // If z3 throws RemoteException, d keeps its old value and b.a(e) is skipped. A
                // null f skips both steps.
                try {
                    tracker.f?.let {
                        tracker.d = it.z3(tracker.g, tracker.a)
                        tracker.b.a(tracker.e)
                    }
                } catch (e: RemoteException) {
                }
                return
            }
            4 -> {
                androidx.work.impl.background.systemalarm.d_2.c(target as androidx.work.impl.background.systemalarm.d_2)
                return
            }
            7 -> {
                (target as com.google.android.exoplayer2.v1).c()
                return
            }
            8 -> {
                (target as com.google.android.exoplayer2.ui.f_2).f(false)
                return
            }
            9 -> {
                (target as com.google.firebase.firestore.core.n).a()
                return
            }
            10 -> {
                val db = (target as com.google.firebase.firestore.local.x0).a
                // These are plain CREATE TABLE statements without IF NOT EXISTS. On a database
                // that already has mutation_queues, the first call throws and the later tables are
                // not created. The keys give one queue per uid, one batch per (uid, batch_id) and
                // one row per (uid, path, batch_id).
                db.execSQL("CREATE TABLE mutation_queues (uid TEXT PRIMARY KEY, last_acknowledged_batch_id INTEGER, last_stream_token BLOB)")
                db.execSQL("CREATE TABLE mutations (uid TEXT, batch_id INTEGER, mutations BLOB, PRIMARY KEY (uid, batch_id))")
                db.execSQL("CREATE TABLE document_mutations (uid TEXT, path TEXT, batch_id INTEGER, PRIMARY KEY (uid, path, batch_id))")
                return
            }
            18 -> {
                val handler = target as SelfieValidationView.SelfieValidationClickHandler
                // Reads the owner's current state and applies that same state to the owner again.
                SelfieValidationView.applyState(handler.owner, SelfieValidationView.getCurrentState(handler.owner))
                return
            }
        }
    }
}
