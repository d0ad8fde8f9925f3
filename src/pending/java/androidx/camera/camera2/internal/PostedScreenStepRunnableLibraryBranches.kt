// Branches of PostedScreenStepRunnable.kt (task types 0, 1, 4, 5, 6, 7, 12) moved out of the build: they drive R8-renamed internals of CameraX (u), Room, AppsFlyer (AFa1eSDK), ExoPlayer (DefaultDrmSessionManager), Firestore (overlay migration, online state) and Sceneform (the AR helper's controller), which the served libraries do not expose.
package androidx.camera.camera2.internal

import com.appsflyer.internal.AFa1eSDK
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.firebase.firestore.auth.User
import com.google.firebase.firestore.core.OnlineState
import com.google.firebase.firestore.local.IndexManager
import com.google.firebase.firestore.model.DocumentKey
import com.google.firebase.firestore.remote.OnlineStateTracker
import com.google.firebase.firestore.util.Assert
import com.library.zomato.ordering.smartmenu.SmartMenuARViewHelper

import java.util.Locale

/** The library arms of [PostedScreenStepRunnable]; `kind` picks the arm, `target` is its object. */
internal fun PostedScreenStepRunnableLibraryBranches(target: Any, kind: Int) {
        // Kinds not listed here (2, 3, 8 to 11, and above 12) match no arm and do nothing.
        when (kind) {
            0 -> {
                val ref = target as u
                ref.e(ref.l.h)
            }
            1 -> {
                target as androidx.room.r
                throw NullPointerException()
            }
            4 -> AFa1eSDK.e(target as AFa1eSDK)
            // c guards the release. The first run calls a on b with a, removes this object from
            // the owner's n, and sets c, so later runs do nothing. When b is null, only the
            // removal and the flag happen.
            5 -> (target as DefaultDrmSessionManager.d_2).let { ref ->
                if (!ref.c) {
                    ref.b?.a(ref.a)
                    ref.`this$0`.n.remove(ref)
                    ref.c = true
                }
            }
            6 -> (target as com.google.firebase.firestore.local.p0).let { ref ->
                val migrationPending = arrayOf(false)
                val persistence = ref.a
                // The one-element array lets the o0 row callback set the flag from inside the
                // query. It stays false if the callback never sets it.
                persistence.p("SELECT migration_name FROM data_migrations")
                    .c(com.google.firebase.firestore.local.o0(migrationPending))
                // Only when the flag is set are overlays rebuilt for each user that owns a
                // mutation queue. After that, the BUILD_OVERLAYS row is deleted.
                if (migrationPending[0]) {
                    val userIds = HashSet<String>()
                    // use closes the cursor once every uid is read, even if reading throws.
                    persistence.p("SELECT DISTINCT uid FROM mutation_queues").d().use { queueCursor ->
                        while (queueCursor.moveToNext()) {
                            userIds.add(queueCursor.getString(0))
                        }
                    }
                    for (uid in userIds) {
                        val user = User(uid)
                        val mutationQueue = persistence.d(user, persistence.c(user))
                        // Keys from every batch in the user's queue go into a set, so a key
                        // touched by several batches is fetched only once.
                        val documentKeys = HashSet<DocumentKey>()
                        for (batch in (mutationQueue as com.google.firebase.firestore.local.n0).j()) {
                            documentKeys.addAll(batch.b())
                        }
                        val overlayCache = persistence.b(user)
                        val indexManager: IndexManager = persistence.c(user)
                        val remoteDocumentCache = persistence.f
                        // The remote documents for those keys are passed to g on an f_2 built from
                        // the user's remote cache, mutation queue, overlay cache and index
                        // manager.
                        com.google.firebase.firestore.local.f_2(remoteDocumentCache, mutationQueue, overlayCache, indexManager)
                            .g(remoteDocumentCache.getAll(documentKeys))
                    }
                    val sql = "DELETE FROM data_migrations WHERE migration_name = ?"
                    persistence.o(sql, "BUILD_OVERLAYS")
                }
            }
            7 -> (target as OnlineStateTracker).let { ref ->
                ref.c = null
                Assert.hardAssert(
                    ref.a == OnlineState.UNKNOWN,
                    "Timer should be canceled if we transitioned to a different state."
                )
                // The message uses a fixed 10 and reads "Backend didn't respond within 10 seconds"
                // plus a newline. After it is passed to a, the tracker moves to OFFLINE.
                ref.a(
                    String.format(
                        Locale.ENGLISH,
                        "Backend didn't respond within %d seconds\n",
                        10
                    )
                )
                ref.b(OnlineState.OFFLINE)
            }
            12 -> (target as SmartMenuARViewHelper).let { ref -> ref.arController.g() }
        }
}
