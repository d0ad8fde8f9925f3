// Branches of y1.kt (task types 0, 1, 2) moved out of the build: they drive R8-renamed internals of CameraX, Firestore and Firebase Messaging, which the served libraries do not expose.
package androidx.camera.core

import android.content.Intent
import io.grpc.ManagedChannel

class y1LibraryBranches(val a: kotlin.Int, val b: kotlin.Any, val c: kotlin.Any) : java.lang.Runnable {
  override public fun run() {
    when (a) {
      0 ->  {
        val target = b as androidx.camera.view.q
        val payload = c as SurfaceRequest.f_2
        target.a(
            payload
        )
      }
      1 ->  {
        val target = b as com.google.firebase.firestore.remote.n
        val payload = c as ManagedChannel
        target.a(
            payload
        )
      }
      2 ->  {
        b as com.google.firebase.messaging.l_2
        val payload = c as Intent
        com.google.firebase.messaging.l_2.a(
            payload
        )
      }
    }
  }
}
