// Branches of MultiActionRunnable.kt (task types 1, 2, 5 and its else) moved out of the build: they drive R8-renamed internals of Room, WorkManager, Firestore and gRPC, which the served libraries do not expose.
package androidx.camera.video

import androidx.room.m
import androidx.work.impl.background.systemalarm.d_2
import com.google.firebase.firestore.local.x0
import io.grpc.internal.e2

class MultiActionRunnableLibraryBranches(
    val target: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> invokeSuspend(target as m)
            2 -> invokeSuspend(target as d_2)
            5-> runAfterUpgrade(target as x0)
            else -> invokeSuspend(target as e2.c_2)
        }
    }

    fun invokeSuspend(client: m) {
        client.b.c(client.e)
    }

    fun invokeSuspend(dispatcher: d_2) {
        d_2.c(dispatcher)
    }

    fun runAfterUpgrade(schema: x0) {
        // The composite key lets a collection have several parents but records each pair only
        // once.
        schema.a.execSQL("CREATE TABLE collection_parents (collection_id TEXT, parent TEXT, PRIMARY KEY(collection_id, parent))")
    }

    fun invokeSuspend(task: e2.c_2) {
        val outer = task.`this$0`
        (outer.b as io.grpc.internal.i_2).a(outer.a_2())
    }
}
