// Branches of SwitchRunnable3.kt (task types 0, 1, 2) moved out of the build: they drive R8-renamed internals of CameraX (Camera2CameraImpl's use case attach state, camera2 compat j_2.c_2) and Firestore (remote a_2.c_2, g_2, util Logger), which the served libraries do not expose.
package androidx.camera.camera2.internal

import android.hardware.camera2.CameraCaptureSession
import android.text.TextUtils
import androidx.camera.core.Preview
import com.google.firebase.firestore.util.Logger
import io.grpc.Metadata
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale

/**
 * As in the main SwitchRunnable3, type picks the branch and receiver and argument are cast inside
 * that branch.
 */
class SwitchRunnable3(val type: Int, val receiver: Any?, val argument: Any?) : Runnable {
      override fun run() {
            when (this.type) {
                  0 -> {
                        // Branch 0 removes from the map at a.a every use case whose id maps to an
                        // entry with flag b set. It collects the removed ids as it goes.
                        val camera2CameraImpl = receiver as Camera2CameraImpl
                        val collection = argument as List<Camera2CameraImpl.f_2>
                        val arrayList = ArrayList<String?>()
                        // This becomes true if any removed use case reports Preview as its d()
                        // class.
                        var previewDetached = false
                        for (useCase in collection) {
                              val attachState = camera2CameraImpl.a
                              val id = useCase.c()
                              val attached = attachState.a
                              if (attached.containsKey(id) && (attached.get(id) as androidx.camera.core.impl.g1.a_2).b) {
                                    val attachState2 = camera2CameraImpl.a
                                    val id2 = useCase.c()
                                    attachState2.a.remove(id2)
                                    arrayList.add(useCase.c())
                                    if (useCase.d() == Preview::class.java) {
                                          previewDetached = true
                                    }
                              }
                        }
                        // If nothing was removed, nothing is logged and the camera's state is left
                        // alone.
                        if (!arrayList.isEmpty()) {
                              // For example, removed ids p1 and i2 log "Use cases [p1, i2] now
                              // DETACHED for camera".
                              camera2CameraImpl.q("Use cases [" + TextUtils.join(", ", arrayList) + "] now DETACHED for camera")
                              if (previewDetached) {
                                    camera2CameraImpl.h.h.e = null
                              }
                              camera2CameraImpl.n()
                              // When a.b() is still non-empty the camera is kept, and x() runs
                              // only if it is OPENED. When it is empty, the code takes the closing
                              // path.
                              if (!camera2CameraImpl.a.b().isEmpty()) {
                                    camera2CameraImpl.H()
                                    camera2CameraImpl.A()
                                    if (camera2CameraImpl.e == Camera2CameraImpl.InternalState.OPENED) {
                                          camera2CameraImpl.x()
                                    }
                              } else {
                                    camera2CameraImpl.h.h()
                                    camera2CameraImpl.A()
                                    camera2CameraImpl.h.r(false)
                                    camera2CameraImpl.m_2 = camera2CameraImpl.v()
                                    camera2CameraImpl.q("Closing camera.")
                                    // PENDING_OPEN drops straight to INITIALIZED. OPENED moves to
                                    // CLOSING and calls o(). Any state not listed here is only
                                    // logged.
                                    when (camera2CameraImpl.e) {
                                          Camera2CameraImpl.InternalState.PENDING_OPEN -> {
                                                androidx.core.util.g_2.f(null, camera2CameraImpl.k == null)
                                                camera2CameraImpl.B(Camera2CameraImpl.InternalState.INITIALIZED)
                                          }
                                          Camera2CameraImpl.InternalState.OPENED -> {
                                                camera2CameraImpl.B(Camera2CameraImpl.InternalState.CLOSING)
                                                camera2CameraImpl.o()
                                          }
                                          Camera2CameraImpl.InternalState.OPENING, Camera2CameraImpl.InternalState.REOPENING -> {
                                                // The result of i.a() is read before the state
                                                // becomes CLOSING, and r() runs only when that
                                                // result was true.
                                                val cancelled = camera2CameraImpl.i.a()
                                                camera2CameraImpl.B(Camera2CameraImpl.InternalState.CLOSING)
                                                if (cancelled) {
                                                      androidx.core.util.g_2.f(null, camera2CameraImpl.u())
                                                      camera2CameraImpl.r()
                                                }
                                          }
                                          else -> {
                                                camera2CameraImpl.q("close() ignored due to being in state: " + camera2CameraImpl.e)
                                          }
                                    }
                              }
                        }
                  }
                  1 -> {
                        (receiver as androidx.camera.camera2.internal.compat.j_2.c_2).a.onClosed(argument as CameraCaptureSession)
                  }
                  2 -> {
                        val observer = receiver as com.google.firebase.firestore.remote.a_2.c_2
                        val metadata = argument as Metadata
                        // Headers are collected and logged only when Logger.c() returns true.
                        if (Logger.c()) {
                              val hashMap = HashMap<String, String>()
                              val keys: Set<String>
                              // A count of zero skips the loop and yields an empty set.
                              if (metadata.b == 0) {
                                    keys = Collections.emptySet()
                              } else {
                                    val hashSet = HashSet<String>(metadata.b)
                                    for (i in (0 until metadata.b)) {
                                          // Header names are stored as raw bytes; decode each byte as one char.
                                          hashSet.add(String(metadata.e(i), Charsets.ISO_8859_1))
                                    }
                                    keys = Collections.unmodifiableSet(hashSet)
                              }
                              for (key in keys) {
                                    // Locale.ENGLISH keeps lower-casing independent of the device
                                    // locale. For example, "Content-Type" becomes "content-type",
                                    // which is then checked against g_2.e.
                                    if (com.google.firebase.firestore.remote.g_2.e.contains(key.lowercase(Locale.ENGLISH))) {
                                          hashMap.put(key, metadata.c(Metadata.b_2(key, Metadata.d)) as String)
                                    }
                              }
                              // No log line is written when no header name matched.
                              if (!hashMap.isEmpty()) {
                                    val stream = observer.`this$0`
                                    val className = stream.javaClass.simpleName
                                    val identityHashCode = System.identityHashCode(stream)
                                    // The stream is tagged with its class name and its identity
                                    // hash in hex. For example, a hash of 3054 prints as "(bee)".
                                    Logger.a(className, "(%x) Stream received headers: %s", identityHashCode, hashMap)
                              }
                        }
                  }
            }
      }
}
