// Branches of CartTourRunnable.kt (task types 0, 1, 2, 3) moved out of the build: they drive R8-renamed internals of ExoPlayer's RTSP client, Play services tasks, Firestore and Firebase Performance (GaugeManager), which the served libraries do not expose.
package com.google.android.exoplayer2.source.rtsp

import androidx.camera.camera2.internal.s1
import androidx.camera.camera2.internal.u2
import androidx.camera.core.SharedCallbackAdapter
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.Timestamp
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.v1.ApplicationProcessState
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.Executor

/**
 * Runnable that runs one of four jobs chosen by kind, casting target, firstArg and secondArg to
 * the types that job needs. Any other kind does nothing, and a mismatched argument throws
 * ClassCastException.
 */
class CartTourRunnableLibraryBranches(@JvmField val target: Any, @JvmField val kind: Int, @JvmField val firstArg: Any?, @JvmField val secondArg: Any?):Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val holder : d_2 =
                    target as d_2
                val value: String? = firstArg as String?
                val response: b_2 = secondArg as b_2
                val messageListener = (holder.c as s1).a as l_2.c_2
                // The value is stored on the listener first. The response's callback is registered
                // in the session's map under response.c() only when m() returns non-null, which
                // also sets v to true. client.m() runs in either case.
                messageListener.c = value
                val callback = response.m()
                val client = messageListener.`this$0`
                if (callback != null) {
                    val session =
                        client.d
                    val key = response.c()
                    session.j.c.put(key, callback)
                    client.v = true
                }
                client.m()
            }
            1 -> {
                val callable:java.util.concurrent.Callable<*> =
                    target as Callable<*>
                val executor:java.util.concurrent.Executor = firstArg as Executor
                val source:com.google.android.gms.tasks.TaskCompletionSource<*> =
                    secondArg as TaskCompletionSource<*>
                // The callable must return a Task. Its outcome is forwarded to source through a
                // SharedCallbackAdapter of type 7 on the given executor. If call() itself throws,
                // the exception goes to source.a so the source does not stay pending.
                try {
                    val task:com.google.android.gms.tasks.Task<*> = callable.call() as Task<*>
                    val listener = SharedCallbackAdapter(source,7)
                    task.i(executor, listener)
                }
                catch(e:java.lang.Exception) {
                    source.a(e)
                }
            }
            2 -> {

                val batchId:Int
                val h = target as com.google.firebase.firestore.core.h_2
                val mutations:List<com.google.firebase.firestore.model.mutation.f_2> = firstArg as List<com.google.firebase.firestore.model.mutation.f_2>
                val source:com.google.android.gms.tasks.TaskCompletionSource<*> =
                    secondArg as TaskCompletionSource<*>
                val syncEngine = h.f
                syncEngine.g("writeMutations")
                val localStore = syncEngine.a_5
                val timestamp = Timestamp(Date())
                // Collecting the a of each mutation into a HashSet removes duplicates, so two
                // mutations with equal a add a single key. All mutations share one timestamp taken
                // when this runs.
                val keys = HashSet<Any?>()
                for (mutation in mutations) {
                    keys.add(mutation.a)
                }
                val writeTask = u2(localStore, keys, mutations, timestamp)
                // The local write runs through localStore.a.j under the given label. Its result
                // supplies the batch id in field a and the value passed on to h in field b.
                val localWriteResult = localStore.a.j("Locally write mutations", writeTask) as com.google.firebase.firestore.local.e_2
                batchId = localWriteResult.a
                val callbacksByUser = syncEngine.j as HashMap<Any?, Any?>
                // The inner map for the key m is created on first use. The source is then stored
                // under the batch id, and a later entry with the same id would replace it.
                var callbacks = callbacksByUser[syncEngine.m] as MutableMap<Any?, Any?>?
                if (callbacks == null) {
                    callbacks = HashMap()
                    callbacksByUser[syncEngine.m] = callbacks
                }
                callbacks[batchId] = source
                // The source is already registered before h and b.b() run.
                syncEngine.h(localWriteResult.b,null)
                syncEngine.b.b()
            }
            3-> {
                // The string and state may be null; both are passed with the GaugeManager to its
                // static d.
                val t = firstArg as String?
                val state = secondArg as ApplicationProcessState?
                GaugeManager.d(target as GaugeManager, t,state)
            }
        }
    }
}
