// Functions of CommonHelpersKt.kt (on CameraX's f_2 and Sceneform's d_2) moved out of the build: they drive R8-renamed internals of CameraX and Sceneform, which the served libraries do not expose.
package androidx.asynclayoutinflater.view

import androidx.camera.core.internal.f_2
import com.google.ar.sceneform.rendering.d_2

fun f_2.f_resolveCameraString(currentHint: String): String {
    return this.k(f_2.s, currentHint)
}

fun d_2.d_applyFunction(value: String?): Any? {
    return this.apply(value)
}
