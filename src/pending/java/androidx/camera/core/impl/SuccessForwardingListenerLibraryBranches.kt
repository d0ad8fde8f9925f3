// Overrides of SuccessForwardingListener.kt (CallbackToFutureAdapter.Resolver, Lottie's network b_2) moved out of the build: they drive R8-renamed internals of CameraX (DeferrableSurface's lock and termination completer) and Lottie, which the served libraries do not expose.
package androidx.camera.core.impl

import androidx.concurrent.futures.CallbackToFutureAdapter

class SuccessForwardingListenerLibraryBranches(
    @JvmField val target: Any?
) : CallbackToFutureAdapter.Resolver<Void>, com.airbnb.lottie.network.b_2 {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any? {
        val deferrableSurface = this.target as DeferrableSurface
        // The completer is stored while holding the surface's lock, so it is set as one step with
        // other code that uses the same lock.
        synchronized(deferrableSurface.a) {
            deferrableSurface.d = completer
        }
        // This string only labels the future for debugging.
        return "DeferrableSurface-termination($deferrableSurface)"
    }
}
