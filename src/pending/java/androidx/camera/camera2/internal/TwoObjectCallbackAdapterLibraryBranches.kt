// Roles of TwoObjectCallbackAdapter.kt (CallbackToFutureAdapter.Resolver, Firebase's inject a_2.a_3, ListenerSet.Event) moved out of the build: they drive R8-renamed internals of CameraX (zoom control l3, OwnerKindValueRunnable, j2), Firebase components (deferred b_2) and ExoPlayer's analytics listener, which the served libraries do not expose.
package androidx.camera.camera2.internal

import androidx.concurrent.futures.CallbackToFutureAdapter

class TwoObjectCallbackAdapterLibraryBranches(@JvmField val first: Any, @JvmField val second: Any) :
    CallbackToFutureAdapter.b_2,
    com.google.android.exoplayer2.util.r.a_2,
    com.google.firebase.inject.a_2.a_3 {

    override fun e(completer: CallbackToFutureAdapter.a_2): Any {
        // The zoom value is applied on executor b of control. The string returned here is the tag
        // for the future.
        val control = first as l3
        val value = second as androidx.camera.core.j2
        val task = OwnerKindValueRunnable(control, 0, completer, value)
        control.b.execute(task)
        return "setZoomRatio"
    }

    override fun h(deferred: com.google.firebase.inject.b_2) {
        (first as com.google.firebase.inject.a_2.a_3).h(deferred)
        (second as com.google.firebase.inject.a_2.a_3).h(deferred)
    }

    override fun invoke(event: Any?) {
        (event as com.google.android.exoplayer2.analytics.b_2).N()
    }
}
