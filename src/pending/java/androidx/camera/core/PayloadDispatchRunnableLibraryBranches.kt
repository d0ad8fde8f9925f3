// Branches of PayloadDispatchRunnable.kt (task types 0, 1, 2) moved out of the build: they drive R8-renamed internals of CameraX, Firestore and Firebase Messaging, which the served libraries do not expose.
package androidx.camera.core

import android.content.Intent
import io.grpc.ManagedChannel

class PayloadDispatchRunnableLibraryBranches(val taskType: kotlin.Int, val target: kotlin.Any, val payload: kotlin.Any) : java.lang.Runnable {
  override public fun run() {
    when (taskType) {
      0 ->  {
        val target = target as androidx.camera.view.q
        val payload = payload as SurfaceRequest.f_2
        target.a(
            payload
        )
      }
      1 ->  {
        val target = target as com.google.firebase.firestore.remote.n
        val payload = payload as ManagedChannel
        target.a(
            payload
        )
      }
      2 ->  {
        target as com.google.firebase.messaging.l_2
        val payload = payload as Intent
        com.google.firebase.messaging.l_2.a(
            payload
        )
      }
    }
  }
}
