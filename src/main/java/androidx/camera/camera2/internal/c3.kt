package androidx.camera.camera2.internal

import android.os.Bundle

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.application.zomato.zpl.ZPLFragment
import com.appsflyer.internal.AFa1eSDK
import com.appsflyer.internal.AFf1iSDK
import com.appsflyer.internal.AFf1lSDK
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.util.ListenerSet

/**
 * Single adapter that implements many callback interfaces. Each override casts wrapped to the type
 * that callback expects, so an instance is only valid for the interface it was built for.
 */
class c3(@JvmField val wrapped: Any?) : CallbackToFutureAdapter.Resolver<Void>,
    SwipeRefreshLayout.OnRefreshListener, AFf1iSDK, SynchronizationGuard.CriticalSection<Any?>,
    ListenerSet.Event<Player.Listener>, com.google.firebase.crashlytics.internal.analytics.a_2 {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any? {
        (wrapped as e3).r = completer
        return "StartStreamingFuture[session=$wrapped]"
    }   


    override fun execute(): Any? {
        val workInitializer = wrapped as WorkInitializer
        // Each active transport context is rescheduled with attempt number 1, which restarts its
        // upload work.
        for (transportContext: TransportContext in workInitializer.store.loadActiveContexts()) {
            workInitializer.scheduler.schedule(transportContext, 1)
        }
        // The critical section produces no value, so it returns null.
        return null
    }

    override fun a(bundle: Bundle?) {
        val b2 = wrapped as com.google.firebase.crashlytics.b_2
        b2.a.a(bundle)
    }



    override fun onRefresh() {
        val zPLFragment = wrapped as ZPLFragment
        val zplViewModel = zPLFragment.viewModel
        // A null view model means no fetch is made, so the refresh request is ignored.
        if (zplViewModel != null) {
            zplViewModel.fetchLandingPageApiData()
        }
    }

    override fun invoke(listener: Player.Listener) {
        val parameters = wrapped as TrackSelectionParameters
        // Every listener receives the same parameters instance.
        listener.onTrackSelectionParametersChanged(parameters)
    }

    override fun onRemoteConfigUpdateFinished(sdk: AFf1lSDK?) {
        AFa1eSDK.f(wrapped as AFa1eSDK, sdk)
    }
}
