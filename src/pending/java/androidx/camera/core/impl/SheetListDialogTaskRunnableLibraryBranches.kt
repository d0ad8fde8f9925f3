// Branches of SheetListDialogTaskRunnable.kt (task types 0, 3) moved out of the build: they drive R8-renamed internals of CameraX (LiveDataObservable) and the Facebook app-events SDK (crash shield, RemoteServiceWrapper), which the served libraries do not expose.
package androidx.camera.core.impl

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper

/**
 * Runnable that performs one of two fixed actions chosen by taskType, casting target and payload
 * to the types that action expects; any other taskType makes run return without doing anything.
 */
public class SheetListDialogTaskRunnableLibraryBranches(@JvmField public val taskType: Int, @JvmField public val target: Any?, @JvmField public val payload: Any?) : java.lang.Runnable {

    override fun run() {
        when (taskType) {
            0 -> {
                // A wrong object paired with type 0 fails here with ClassCastException; the
                // completer's type argument is not checked at runtime.
                val (liveData, completer) = Pair(target as LiveDataObservable<*>, payload as CallbackToFutureAdapter.Completer<Any?>)
                // The observable's current value is read as a nullable result, and null means no
                // value has been posted yet.
                val observable = liveData.a.value as LiveDataObservable.Result<*>?
                if (observable == null) {
                    // An unset value fails the future instead of completing it with null, so
                    // callers can tell "no value yet" apart from a null result.
                    completer.setException(IllegalStateException("Observable has not yet been initialized with a value."))
                } else {
                    val error = observable.b
                    // A stored error takes precedence: the future fails with that same Throwable.
                    if (error != null) {
                        completer.setException(error)
                    } else {
                        if (error != null) {
                            throw IllegalStateException("Result contains an error. Does not contain a value.")
                        } else {
                            // Reached only when no error is stored; completes the future with the
                            // result's value, which may itself be null.
                            completer.set(observable.a)
                        }
                    }
                }
            }
            // Type 3 sends one custom app event for the given application id through
            // RemoteServiceWrapper.
            3 -> {
                val (applicationId, appEvent) = Pair(target as String, payload as AppEvent)
                // When the crash-shield check returns true for this class, the whole send is
                // skipped silently.
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.ondeviceprocessing.a_2::class.java)) {
                    try {
                        val appEvents = listOf(appEvent)
                        // A second, nested shield check wraps the send, so a failure inside it is
                        // recorded against RemoteServiceWrapper rather than the outer class.
                        if (!com.facebook.internal.instrument.crashshield.a_2.b(RemoteServiceWrapper::class.java)) {
                            try {
                                RemoteServiceWrapper.b(RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS, applicationId, appEvents)
                            } catch (e: Throwable) {
                                // Throwables from the send go to the crash shield and are not
                                // rethrown, so run returns normally.
                                com.facebook.internal.instrument.crashshield.a_2.a(RemoteServiceWrapper::class.java, e)
                            }
                        }
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.ondeviceprocessing.a_2::class.java, e)
                    }
                }
            }
        }
    }
}
