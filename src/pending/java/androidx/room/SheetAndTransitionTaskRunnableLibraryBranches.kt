// Branches of SheetAndTransitionTaskRunnable.kt (task types 0, 3, 4, 5, 6) moved out of the build: they drive R8-renamed internals of Room, Firestore, Firebase Messaging and Firebase Performance, which the served libraries do not expose.
package androidx.room

import androidx.appcompat.widget.GoldCartPaddingRunnable
import androidx.camera.core.DeferredViewTaskRunnable
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.auth.User
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.local.LocalStore
import com.google.firebase.firestore.model.DocumentKey
import com.google.firebase.firestore.model.mutation.Mutation
import com.google.firebase.firestore.model.mutation.MutationBatch
import com.google.firebase.firestore.util.Assert
import com.google.firebase.firestore.util.Logger
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.util.Timer
import io.grpc.ManagedChannel
import java.util.Arrays

/**
 * Each arm casts target and argument to its own types. A taskId other than 0, 3, 4, 5 or 6 does
 * nothing, because the when has no else.
 */
class SheetAndTransitionTaskRunnableLibraryBranches(val taskId: Int, val target: Any, val argument: Any) : Runnable {
    override fun run() {
        when(taskId) {
            0 -> {
                target as r
                argument as String
                val bindArgs = emptyList<Any?>()
                // no query callback is set at this point, so dispatching fails
                throw NullPointerException()
            }
            3 -> {
                target as FirestoreClient
                argument as User

                // hardAssert throws before any state changes if target.f is still null.
                Assert.hardAssert(target.f != null, "SyncEngine not yet initialized")
                Logger.a("FirestoreClient", "Credential changed. Current user: %s", argument.a)
                val syncEngine = target.f
                // The comparison uses equals, so a User equal to the stored one skips the whole
                // block below and goes straight to the remote-store check.
                val userChanged = syncEngine.m != argument
                syncEngine.m = argument
                if (userChanged) {
                    // Fails tasks waiting for pending writes requested by previous user.
                    val pendingTasks = syncEngine.k
                    val entryIterator = pendingTasks.entries.iterator()
                    while (entryIterator.hasNext()) {
                        val entry = entryIterator.next() as Map.Entry<*, *>
                        val tasks = entry.value as List<*>
                        val taskIterator: Iterator<*> = tasks.iterator()
                        while (taskIterator.hasNext()) {
                            val task = taskIterator.next() as TaskCompletionSource<*>
                            // Every task in every entry's list is handed a
                            // FirebaseFirestoreException with code CANCELLED.
                            task.a(
                                FirebaseFirestoreException(
                                    "'waitForPendingWrites' task is cancelled due to User change.",
                                    FirebaseFirestoreException.Code.CANCELLED
                                )
                            )
                        }
                    }
                    // Clearing after the loop leaves no entry whose tasks were already given the
                    // exception.
                    pendingTasks.clear()

                    // Notify local store and emit any resulting events from swapping out the mutation queue.
                    val result: LocalStore = syncEngine.a_5
                    // affectedDocs is read before result.c(argument), and newMutations is read
                    // after it and the two start steps. This way both the lists from before and
                    // after the switch feed the key union.
                    val affectedDocs = result.c.j()

                    result.c(argument)
                    result.a.k("Start IndexManager", GoldCartPaddingRunnable(result, 9))
                    result.a.k("Start MutationQueue", DeferredViewTaskRunnable(result, 5))
                    val newMutations = result.c.j()

                    // Union the old/new changed keys.
                    var changedKeys = DocumentKey.c
                    // The outer while(true) runs once: it drains both lists, re-derives versions
                    // and breaks.
                    val batchLists: Iterator<*> = Arrays.asList(affectedDocs, newMutations)
                        .iterator()
                    while (true) {
                        while (batchLists.hasNext()) {
                            val mutations =
                                batchLists.next() as List<*>
                            val batchIterator: Iterator<*> = mutations.iterator()
                            while (batchIterator.hasNext()) {
                                val batch = batchIterator.next() as MutationBatch
                                val mutationIterator: Iterator<*> = batch.d.iterator()
                                while (mutationIterator.hasNext()) {
                                    val mutation =
                                        mutationIterator.next() as Mutation
                                    // changedKeys is replaced by the value b returns for each key.
                                    // Example: an old batch touching keys A and B plus a new one
                                    // touching B and C pass A, B, B and C through b.
                                    changedKeys = changedKeys.b(mutation.a)
                                }
                            }
                        }

                        // Re-derive the document versions for all documents in any previous mutations that
                        // may have changed.
                        val docVersions = result.f.b(changedKeys)
                        // The versions cover keys from both lists and go to syncEngine.h with null
                        // as the second argument.
                        syncEngine.h(docVersions, null)
                        break
                    }
                }
                // This check runs whether or not the user changed, and remoteStore.d is called
                // only when remoteStore.f is true.
                val remoteStore = syncEngine.b
                if (remoteStore.f) {
                    Logger.a("RemoteStore", "Restarting streams for new credential.")
                    remoteStore.d()
                }
            }
            4 -> {
                target as com.google.firebase.firestore.remote.n
                argument as ManagedChannel
                // Passes the channel to target.a as is.
                target.a(argument)
            }
            5 -> {
                target as FirebaseMessaging
                argument as TaskCompletionSource<Any?>
                try {
                    // If target.a() throws, the exception goes to argument.a instead of escaping
                    // run(); otherwise the returned value goes to argument.b.
                    argument.b(target.a())
                } catch (e: Exception) {
                    argument.a(e)
                }
            }
            6 -> {
                target as com.google.firebase.perf.session.gauges.a_2
                argument as Timer
                val polledJob = target.b(argument)
                // A null result from target.b adds nothing to target.a.
                if (polledJob != null) {
                    target.a.add(polledJob)
                }
            }
        }
    }
}
