// Branch of ActionRunnable3.kt (kind 0) moved out of the build: it drives R8-renamed internals of CameraX's
// Camera2CameraImpl (its debug log, use-case attach state, session config update and reopen), which the served
// camera-camera2 does not expose.
package androidx.camera.camera2.internal

import androidx.camera.core.impl.SessionConfig

class ActionRunnable3LibraryBranches(val owner: Any, val kind: Int, val key: Any, val payload: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val camera = owner as Camera2CameraImpl
                val useCaseId = key as String
                val sessionConfig = payload as SessionConfig
                // The order matters: the session config for the use case is replaced, then the
                // camera is updated, and the session is only reopened when the camera is OPENED.
                camera.q("Use case " + useCaseId + " RESET")
                camera.a.d(useCaseId, sessionConfig)
                camera.A()
                camera.H()
                if (camera.e == Camera2CameraImpl.InternalState.OPENED) {
                    camera.x()
                }
            }
        }
    }
}
