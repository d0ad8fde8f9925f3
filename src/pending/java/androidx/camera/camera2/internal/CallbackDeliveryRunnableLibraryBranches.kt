// Branches of CallbackDeliveryRunnable.kt (task types 0, 1) moved out of the build: they drive R8-renamed internals of CameraX (Camera2CameraControlImpl's scrambled `u` and its callback set `w`, LiveDataObservable's `a_2` observer and `a` live data), which the served libraries do not expose.
package androidx.camera.camera2.internal

import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.LiveDataObservable
import androidx.lifecycle.LiveData
import java.util.concurrent.Executor

class CallbackDeliveryRunnableLibraryBranches(val target: Any?, val kind: Int, val executor0: Any?, val task: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val cameraControl = target as u
                val executor = executor0 as Executor?
                val callback = task as CameraCaptureCallback?
                val callbackSet = cameraControl.w
                // The callback is added to the set and its executor is keyed by the callback, so
                // both are removed together.
                callbackSet.a.add(callback)
                callbackSet.b.put(callback, executor)
            }
            1 -> {
                val observable = target as LiveDataObservable<*>
                val oldObserver = executor0 as LiveDataObservable.a_2<*>?
                val newObserver = task as LiveDataObservable.a_2<*>
                val liveData: LiveData<*> = observable.a
                // Removing the old observer first stops one observable from feeding two observers.
                if (oldObserver != null) {
                    liveData.removeObserver(oldObserver)
                }
                liveData.observeForever(newObserver)
            }
        }
    }
}
