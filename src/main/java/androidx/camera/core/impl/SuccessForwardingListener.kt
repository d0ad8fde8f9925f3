package androidx.camera.core.impl

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Forwards a successful task result to the function [target] holds.
 */
class SuccessForwardingListener(
    @JvmField val target: Any?
) : OnSuccessListener<Any?> {

    override fun onSuccess(result: Any?) {
        (this.target as Function1<Any?, Any?>).invoke(result)
    }
}
