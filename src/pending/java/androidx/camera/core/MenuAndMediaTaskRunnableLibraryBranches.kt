// Branches of MenuAndMediaTaskRunnable.kt (task types 0, 1, 2, 3, 4) moved out of the build: they drive R8-renamed internals of CameraX (VideoCapture), Lottie (LottieDrawable), ExoPlayer (analytics collector), Sceneform (ViewRenderable) and Firebase Installations, which the served libraries do not expose.
package androidx.camera.core

import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.GoldCartPaddingRunnable
import com.airbnb.lottie.LottieDrawable
import com.google.ar.sceneform.rendering.ViewRenderable

/**
 * Both constructor arguments are exposed as JvmField fields; a taskType that is not listed does
 * nothing.
 */
class MenuAndMediaTaskRunnableLibraryBranches(target: Any?, taskType: Int) : Runnable {
    @JvmField
    val taskType: Int = taskType

    @JvmField
    val target: Any? = target

    override fun run() {
        when (taskType) {
            0 -> {
                val capture = target as VideoCapture
                // z is cleared first in every case; the rest runs only when a() is non-null.
                capture.z = null
                if (capture.a() != null) {
                    val s = capture.c()
                    capture.H(capture.g, s)
                    capture.m()
                }
            }
            1 -> {
                val drawable = target as LottieDrawable
                // The semaphore guards the layer update. The acquired flag makes sure release
                // happens only after a successful acquire, so an interrupt while waiting never
                // returns a permit that was never taken.
                val semaphore = drawable.R
                val compositionLayer = drawable.r
                if (compositionLayer != null) {
                    var acquired = false
                    try {
                        semaphore.acquire()
                        acquired = true
                        // The layer receives the progress read from drawable.b.e().
                        compositionLayer.s(drawable.b.e())
                        if (LottieDrawable.Y && drawable.M) {
                            // The Handler on the main looper and its Runnable are created once and
                            // then reused. They are posted only when the static Y and the field M
                            // are both true.
                            if (drawable.S == null) {
                                drawable.S = Handler(Looper.getMainLooper())
                                drawable.T = GoldCartPaddingRunnable(drawable, 4)
                            }
                            drawable.S.post(drawable.T)
                        }
                    } catch (e: InterruptedException) {
                        // interrupted: skip this progress update
                    } finally {
                        if (acquired) semaphore.release()
                    }
                }
            }
            2 -> {
                val collector = target as com.google.android.exoplayer2.analytics.k0
                val eventTime = collector.o()
                // The event uses code 1028 with a listener adapter of kind 3. Since 3 is not 2,
                // the adapter calls n0 on each listener; after that, f.d() runs.
                collector.t(eventTime, 1028, HomeRefreshAndCameraIdleListenerLibraryBranches(eventTime, 3))
                collector.f.d()
            }
            3 -> {
                val renderable = target as ViewRenderable
                // Calls h on the renderable.
                renderable.h()
            }
            4 -> {
                val installations = target as com.google.firebase.installations.f_2
                // Calls c with false on the installations object.
                installations.c(false)
            }
        }
    }
}
