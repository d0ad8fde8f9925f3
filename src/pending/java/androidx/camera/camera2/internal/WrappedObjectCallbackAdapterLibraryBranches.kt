// Overrides of WrappedObjectCallbackAdapter.kt (CallbackToFutureAdapter.Resolver, SynchronizationGuard.CriticalSection, Crashlytics' a_2, AppsFlyer's AFf1iSDK) moved out of the build: they drive R8-renamed internals of CameraX, datatransport, Crashlytics and AppsFlyer, which the served libraries do not expose.
package androidx.camera.camera2.internal

import android.os.Bundle

import androidx.concurrent.futures.CallbackToFutureAdapter

import com.appsflyer.internal.AFa1eSDK
import com.appsflyer.internal.AFf1iSDK
import com.appsflyer.internal.AFf1lSDK
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

/**
 * One wrapped object plays four callback roles, and each override casts it to the type that role
 * needs. An instance therefore works only through the role that matches what it wraps; any other
 * call fails with ClassCastException.
 */
class WrappedObjectCallbackAdapterLibraryBranches(@JvmField val wrapped: Any?) : CallbackToFutureAdapter.Resolver<Void>,
    AFf1iSDK, SynchronizationGuard.CriticalSection<Any?>,
    com.google.firebase.crashlytics.internal.analytics.a_2 {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any? {
        (wrapped as e3).r = completer
        // The returned string is the future's debug tag, built from the wrapped object's toString.
        return "StartStreamingFuture[session=$wrapped]"
    }   


    override fun execute(): Any? {
        val workInitializer = wrapped as WorkInitializer
        // This runs as the guarded critical section: every active context loaded from the store is
        // passed to the scheduler with 1 as its second argument.
        for (transportContext: TransportContext in workInitializer.store.loadActiveContexts()) {
            workInitializer.scheduler.schedule(transportContext, 1)
        }
        // The critical section produces no value, so it returns null once scheduling is done.
        return null
    }

    override fun a(bundle: Bundle?) {
        val eventReceiver = wrapped as com.google.firebase.crashlytics.b_2
        // The bundle, null included, is forwarded unchanged to the receiver held in the wrapped
        // object's field a.
        eventReceiver.a.a(bundle)
    }

    override fun onRemoteConfigUpdateFinished(sdk: AFf1lSDK?) {
        // The wrapped instance and the update result are handed together to the static AFa1eSDK.f.
        AFa1eSDK.f(wrapped as AFa1eSDK, sdk)
    }
}
