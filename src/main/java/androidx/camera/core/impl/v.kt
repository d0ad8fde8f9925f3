package androidx.camera.core.impl

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Forwards a successful task result to the function [a] holds.
 */
class v(
    @JvmField val a: Any?
) : OnSuccessListener<Any?> {

    override fun onSuccess(result: Any?) {
        (this.a as Function1<Any?, Any?>).invoke(result)
    }
}
