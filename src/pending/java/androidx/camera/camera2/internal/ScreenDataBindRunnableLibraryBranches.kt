// Branches of ScreenDataBindRunnable.kt (task types 0-5) moved out of the build: CameraX (the old one-argument onCaptureCompleted), ConstraintLayout motion, WorkManager constraint trackers, ExoPlayer (DRM and video event dispatchers) and Firestore (BackgroundQueue) internals.
package androidx.camera.camera2.internal

import android.view.View
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureResult
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.firebase.firestore.util.BackgroundQueue

/**
 * kind selects the arm. Any value outside 0 to 5 reaches the empty else and does nothing.
 */
public class ScreenDataBindRunnableLibraryBranches(public val kind: Int, public val target: Any?, public val argument: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                (target as CameraCaptureCallback).onCaptureCompleted(argument as CameraCaptureResult)
            }

            1 -> {
                val mcrend = target as androidx.constraintlayout.motion.widget.l_2
                val views = argument as Array<View>
                // A p or q of -1 skips that loop. Otherwise every view gets tag p set to
                // System.nanoTime(), and tag q cleared to null.
                if (mcrend.p != -1) {
                    for (view in views) {
                        view.setTag(mcrend.p, System.nanoTime())
                    }
                }
                if (mcrend.q != -1) {
                    for (view in views) {
                        view.setTag(mcrend.q, null)
                    }
                }

            }

            2 -> {
                val listeners = target as List<androidx.work.impl.constraints.a_2>
                val tracker = argument as androidx.work.impl.constraints.trackers.g_2
                // Each listener receives the tracker's e. An empty list does nothing.
                for (listener in listeners) {
                    listener.a(tracker.e)
                }
            }

            3 -> {
                val dispatcher = target as DrmSessionEventListener.EventDispatcher
                val eventListener = argument as DrmSessionEventListener
                // Passes the dispatcher's a and b to the listener's e.
                eventListener.e(dispatcher.a, dispatcher.b)
            }

            4 -> {
                val eventDispatcher = target as com.google.android.exoplayer2.video.m.a_2
                val decoderName = argument as String
                eventDispatcher.b.W(decoderName);

            }

            5 -> {
                val queue = target as BackgroundQueue
                val runnable = argument as Runnable
                runnable.run()
                // queue.a is released only after the runnable returns.
                queue.a.release()

            }

            else -> {}
        }
    }
}
