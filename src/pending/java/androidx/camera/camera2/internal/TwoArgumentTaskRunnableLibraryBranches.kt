// Branches of TwoArgumentTaskRunnable.kt (task types 1, 2, 3) moved out of the build: they drive R8-renamed or package-private internals of CameraX (camera2 compat session callback, preview stream observer) and WorkManager (ConstraintTrackingWorker).
package androidx.camera.camera2.internal

import android.hardware.camera2.CameraCaptureSession
import androidx.camera.camera2.internal.compat.CameraCaptureSessionCompat
import androidx.camera.core.impl.ConstantObservable
import androidx.camera.core.impl.Observable
import androidx.camera.view.PreviewStreamStateObserver
import androidx.camera.view.PreviewView
import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException

/**
 * Runs one action chosen by taskType (1, 2 or 3), casting the two untyped arguments inside each
 * branch. Any other type does nothing.
 */
class TwoArgumentTaskRunnableLibraryBranches(@JvmField val taskType: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {

    override fun run() {
        when (taskType) {
            1 -> {
                (first as CameraCaptureSessionCompat.StateCallbackExecutorWrapper)
                    .a.onActive(second as CameraCaptureSession)
            }
            2 -> {
                val holder = first as ConstantObservable<*>
                val future = second as Observable.Observer<*>
                try {
                    // holder.a.a is read and handed to the observer's a. If that throws
                    // ExecutionException or InterruptedException, cancelPending resets the
                    // observer instead.
                    val value = holder.a.a
                    (future as PreviewStreamStateObserver).a(value)
                } catch (e: ExecutionException) {
                    cancelPending(future as PreviewStreamStateObserver)
                } catch (e: InterruptedException) {
                    cancelPending(future as PreviewStreamStateObserver)
                }
            }
            3 -> {
                val worker = first as ConstraintTrackingWorker
                @Suppress("UNCHECKED_CAST")
                val compat = second as ListenableFuture<ListenableWorker.Result>
                // Under worker.f, a true g sets h to a Retry result at once; otherwise compat is
                // handed to h through setFuture. For any other code that locks worker.f, the check
                // of g and the write to h happen as one step.
                synchronized(worker.f) {
                    if (worker.g) {
                        worker.h.set(ListenableWorker.Result.Retry())
                    } else {
                        worker.h.setFuture(compat)
                    }
                }
            }

            else -> {}
        }
    }


    /**
     * Cancels and clears e only when it is set, so a repeat call skips the cancel. The state is
     * set to IDLE on every call.
     */
    private fun cancelPending(future: PreviewStreamStateObserver) {
        if (future.e != null) {
            future.e!!.cancel(false)
            future.e = null
        }
        future.updatePreviewStreamState(PreviewView.StreamState.IDLE)
    }
}
