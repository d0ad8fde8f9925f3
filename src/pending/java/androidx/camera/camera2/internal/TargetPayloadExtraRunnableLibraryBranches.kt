// Type 0 of TargetPayloadExtraRunnable.kt moved out of the build: it updates CameraX's private Camera2CameraImpl.mUseCaseAttachState (whose updateUseCase takes more arguments in the served CameraX), an internal with no public equivalent.
package androidx.camera.camera2.internal

import androidx.camera.core.impl.SessionConfig

class TargetPayloadExtraRunnableLibraryBranches(
    @JvmField val target: Any?,
    @JvmField val type: Int,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val camera2CameraImpl = target as Camera2CameraImpl
                val useCaseId = payload as String
                val sessionConfig = extra as SessionConfig
                
                camera2CameraImpl.debugLog("Use case $useCaseId UPDATED")
                // The attach state is updated before the capture session config is rebuilt, so the
                // rebuild sees the new SessionConfig for this use case.
                camera2CameraImpl.mUseCaseAttachState.updateUseCase(useCaseId, sessionConfig)
                camera2CameraImpl.updateCaptureSessionConfig()
            }
        }
    }
}
