package androidx.camera.core.impl

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Resolves a DeferrableSurface termination future, or forwards a successful
 * task result to a function, depending on what [a] holds.
 */
class v(
    @JvmField val a: Any?
) : CallbackToFutureAdapter.Resolver<Void>, com.airbnb.lottie.network.b_2, OnSuccessListener<Any?> {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any? {
        val deferrableSurface = this.a as DeferrableSurface
        // The completer is stored while holding the surface's lock, so it is set as one step with
        // other code that uses the same lock.
        synchronized(deferrableSurface.a) {
            deferrableSurface.d = completer
        }
        // This string only labels the future for debugging.
        return "DeferrableSurface-termination($deferrableSurface)"
    }

    override fun onSuccess(result: Any?) {
        (this.a as Function1<Any?, Any?>).invoke(result)
    }
}
