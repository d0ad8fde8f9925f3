// Branches of DelayedScreenTaskRunnable.kt (task types 0, 4, 5, 6, 7) moved out of the build: they drive R8-renamed internals of CameraX, AppsFlyer, ExoPlayer and Firestore, which the served libraries do not expose.
package androidx.camera.core

import com.appsflyer.internal.AFc1sSDK
import com.google.firebase.firestore.remote.Stream
import com.google.firebase.firestore.util.Logger

/**
 * Runs one action chosen by taskType on subject; types other than 0, 4, 5, 6 and 7 do nothing.
 */
class DelayedScreenTaskRunnableLibraryBranches(
    @JvmField val subject: Any,
    @JvmField val taskType: Int
) : Runnable {

    override fun run() {
        val target = subject
        when (taskType) {
            0 -> (target as o1).e()
            4 -> AFc1sSDK.c(target as AFc1sSDK)
            // Calls i with 2 on the target.
            5 -> (target as com.google.android.exoplayer2.ui.t).i(2)
            6 -> {
                val db = (target as com.google.firebase.firestore.local.x0).a
                // Creates document_overlays with a composite key of uid, collection_path and
                // document_id, plus two indexes on uid paired with largest_batch_id and
                // collection_group. It fails if any of them already exists.
                db.execSQL("CREATE TABLE document_overlays (uid TEXT, collection_path TEXT, document_id TEXT, collection_group TEXT, largest_batch_id INTEGER, overlay_mutation BLOB, PRIMARY KEY (uid, collection_path, document_id))")
                db.execSQL("CREATE INDEX batch_id_overlay ON document_overlays (uid, largest_batch_id)")
                db.execSQL("CREATE INDEX collection_group_overlay ON document_overlays (uid, collection_group)")
            }
            7 -> {
                // `this$0` is the stream that encloses the observer; the log line and every state
                // change below apply to it.
                val stream = (target as com.google.firebase.firestore.remote.a_2.c_2).`this$0`
                Logger.a(
                    stream.javaClass.simpleName,
                    "(%x) Stream is open",
                    System.identityHashCode(stream)
                )
                // The state becomes Open before m.e() runs and before any timer is scheduled.
                stream.i = Stream.State.Open
                stream.m.e()
                // Schedules the idle timeout once the stream is open
                if (stream.a_5 == null) {
                    // A timer is scheduled only while a_5 is null, so repeated opens do not stack
                    // timers. The handle returned by f.a(h, q, r) is kept in a_5, and r is a
                    // DelayedCallbackRunnable of kind 8.
                    val r = DelayedCallbackRunnable(stream, 8)
                    val k = com.google.firebase.firestore.remote.a_2.q
                    stream.a_5 = stream.f.a(stream.h, k, r)
                }
            }
        }
    }
}
