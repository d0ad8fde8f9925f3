// Branch of TaskCompletionDispatcher.kt (any kind but 0) moved out of the build: it starts a Firestore call through
// Firestore's internal FirestoreChannel and io.grpc; Firestore is not served.
package com.calvizo.calvizoCommonsKit.utils.util.inappreview

import androidx.camera.core.DelayedScreenTaskRunnable
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.remote.FirestoreChannel
import com.google.firebase.firestore.remote.a_2
import com.google.firebase.firestore.remote.i_2
import com.google.firebase.firestore.remote.l_2
import com.google.firebase.firestore.remote.p
import io.grpc.ClientCall
import io.grpc.Metadata

/**
 * All four constructor arguments are untyped, and onComplete casts each one, so a wrong argument
 * shows up as a ClassCastException when the task completes, not when the listener is built.
 */
class TaskCompletionDispatcherLibraryBranches(
    val owner: Any,
    val kind: Int,
    val payload: Any,
    val context: Any,
) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        // The only arm is else, so every kind value, 0 included, takes this path.
        when (kind) {
            else -> {
                val channel = owner as FirestoreChannel
                // Slot 0 of this shared array receives the call; the same array goes to l_2 and is
                // read again at the end.
                val myResult = payload as Array<ClientCall<*, *>>
                val responseObserver = context as p
                // task.result throws if the task failed, so this path needs a successful task.
                val call = task.result as ClientCall<Any?, Any?>
                myResult[0] = call

                val responseListener = l_2(channel, responseObserver, myResult)

                val headers = Metadata()
                // Three headers are set before the call starts, and the second and third both
                // carry channel.e.
                headers.put(FirestoreChannel.g, String.format("%s fire/%s grpc/", FirestoreChannel.j, "24.11.0"))
                headers.put(FirestoreChannel.h, channel.e)
                headers.put(
                    FirestoreChannel.i,
                    channel.e,
                )

                val provider = channel.f
                // Extra headers are added only when channel.f is set and both providers return
                // non-null values; otherwise the call starts with the three base headers.
                if (provider != null) {
                    val metadataProvider = provider as i_2
                    val heartBeatProvider = metadataProvider.a
                    if (heartBeatProvider.get() != null) {
                        val userAgentProvider = metadataProvider.b
                        if (userAgentProvider.get() != null) {
                            val heartBeatCode = heartBeatProvider.get().b().code
                            // A code of 0 adds no header; any other code is sent as its decimal
                            // string, so 2 becomes "2".
                            if (heartBeatCode != 0) {
                                headers.put(
                                    i_2.d,
                                    heartBeatCode.toString(),
                                )
                            }

                            headers.put(i_2.e, userAgentProvider.get().a())

                            val options = metadataProvider.c
                            if (options != null) {
                                val appId = options.b

                                if (!appId.isEmpty()) {
                                    headers.put(i_2.f, appId)
                                }
                            }
                        }
                    }
                }

                // gRPC requires start before request, so the request at the end must follow this
                // line.
                call.start(responseListener, headers)

                val streamObserver = responseObserver as a_2.c_2
                streamObserver.a.a(DelayedScreenTaskRunnable(streamObserver, 7))
                // Ask the opened call for its first message.
                myResult[0].request(1)
            }
        }
    }
}
