// Roles of TargetKindCallbackAdapter.kt moved out of the build: CallbackToFutureAdapter.Resolver, apply kind 0, ListenerSet.Event, Deferred.DeferredHandler, Continuation and the gms OnSuccessListener; they drive R8-renamed internals of CameraX, ExoPlayer, Crashlytics, CleverTap and Firebase Messaging, which the served libraries do not expose.
package androidx.camera.camera2.internal

import android.os.SystemClock
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.view.PreviewView
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.TimeUnit

/**
 * One object implements six callback interfaces. kind picks the branch in attachCompleter, invoke
 * and onSuccess, while apply, then and handle ignore it. Every branch casts target, so target must
 * match the role and kind in use.
 */
class TargetKindCallbackAdapterLibraryBranches(val target: Any?, val kind: Int) :
    CallbackToFutureAdapter.Resolver<Any?>,
    com.clevertap.android.sdk.task.OnSuccessListener<Any?>,
    ListenerSet.Event<Any?>,
    Deferred.DeferredHandler<AnalyticsConnector>,
    Continuation<Any?, Any?>,
    com.google.android.gms.tasks.OnSuccessListener<Any?> {

    /**
     * Kind 0 posts h0(2, cameraControl, completer) onto cameraControl.c. Any other kind posts
     * SheetListDialogTaskRunnable(0, observable, completer) onto a_2.c(). The completer is handed
     * to the posted task and is not completed here. The returned string becomes the future's debug
     * tag.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (this.kind) {
            0 -> {
                val cameraControl = this.target as u
                cameraControl.c.execute(androidx.appcompat.app.h0(2, cameraControl, completer))
                return "updateSessionConfigAsync"
            }
            else -> {
                val observable = this.target as LiveDataObservable<*>
                androidx.camera.core.impl.utils.executor.a_2.c()
                    .execute(androidx.camera.core.impl.SheetListDialogTaskRunnable(0, observable, completer))
                // The tag includes the uptime at call time, for example "<observable>
                // [fetch@52340]". Two fetches of one observable get different tags unless they
                // happen in the same millisecond.
                return observable.toString() + " [fetch@" + SystemClock.uptimeMillis() + "]"
            }
        }
    }

    /**
     * Ignores both input and kind. It always sets the stream state to STREAMING and returns null.
     */
    fun apply(input: Any?): Any? {
                (this.target as androidx.camera.view.n).b(PreviewView.StreamState.STREAMING)
                return null
    }

    override fun invoke(listener: Any?) {
        when (this.kind) {
            // Kind 3 passes the player's O to onAvailableCommandsChanged. Every other kind casts
            // target to an event time and listener to b_2, then calls f with the event time.
            3 -> {
                val player = this.target as com.google.android.exoplayer2.l0
                val playerListener = listener as Player.b_2
                playerListener.onAvailableCommandsChanged(player.O)
            }
            else -> {
                val eventTime = this.target as com.google.android.exoplayer2.analytics.b_2.a_2
                val analyticsListener = listener as com.google.android.exoplayer2.analytics.b_2
                analyticsListener.f(eventTime)
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        val deleted: Boolean
        // The result is true whenever task.p() holds, even if the file delete fails; only the log
        // level changes (3 after a delete, 5 otherwise). It is false only when task.p() is false.
        if (task.p()) {
            val reportWithSessionId = task.l() as CrashlyticsReportWithSessionId
            val logger = Logger.c
            reportWithSessionId.c()
            logger.a(3)
            val file = reportWithSessionId.b()
            if (file.delete()) {
                file.path
                logger.a(3)
            } else {
                file.path
                logger.a(5)
            }
            deleted = true
        } else {
            val logger = Logger.c
            task.k()
            logger.a(5)
            deleted = false
        }
        return deleted
    }

    override fun handle(provider: Provider<AnalyticsConnector>) {
        val handler = this.target as com.google.firebase.crashlytics.b_2
        val logger = Logger.c
        logger.a(3)
        val analyticsConnector = provider.get()
        val analyticsConnectorDeferredProxy =
            com.google.firebase.crashlytics.internal.analytics.d_2(analyticsConnector)
        val crashlyticsOriginEventListener = com.google.firebase.crashlytics.c_2()
        // Registration is tried under "clx" first. It is tried under "crash" only when the first
        // call returns null, and a level-5 log marks success on that second name.
        var listenerHandle =
            analyticsConnector.registerAnalyticsConnectorListener("clx", crashlyticsOriginEventListener)
        if (listenerHandle == null) {
            logger.a(3)
            listenerHandle =
                analyticsConnector.registerAnalyticsConnectorListener("crash", crashlyticsOriginEventListener)
            if (listenerHandle != null) {
                logger.a(5)
            }
        }
        // If neither name returns a handle, nothing is wired and the backlog in handler.c is left
        // as it is.
        if (listenerHandle != null) {
            logger.a(3)
            val breadcrumbSource = BreadcrumbAnalyticsEventReceiver()
            val breadcrumbHandler = com.google.firebase.crashlytics.internal.analytics.c_2(
                analyticsConnectorDeferredProxy,
                500,
                TimeUnit.MILLISECONDS
            )
            // The backlog replay and the four assignments run under one lock on handler. Code that
            // also locks handler therefore sees either the old b and a, or the new pair with the
            // backlog already added to breadcrumbSource.
            synchronized(handler) {
                for (backlogHandler in handler.c as ArrayList<com.google.firebase.crashlytics.internal.breadcrumbs.a_2>) {
                    breadcrumbSource.a(backlogHandler)
                }
                crashlyticsOriginEventListener.b = breadcrumbSource
                crashlyticsOriginEventListener.a = breadcrumbHandler
                handler.b = breadcrumbSource
                handler.a = breadcrumbHandler
            }
        } else {
            logger.a(5)
        }
    }

    override fun onSuccess(result: Any?) {
        when (this.kind) {
            2 -> {
                val inboxController = this.target as com.clevertap.android.sdk.inbox.i_2
                inboxController.g.b()
            }
            else -> {
                val messaging = this.target as FirebaseMessaging
                val topicsSubscriber = result as com.google.firebase.messaging.c0
                // h(0L) runs only when messaging.g() is true, h.a() is non-null, and flag g, read
                // under the subscriber's lock, is false. The lock is released before h(0L) is
                // called.
                if (messaging.g() && topicsSubscriber.h.a() != null) {
                    val syncScheduled = synchronized(topicsSubscriber) {
                        topicsSubscriber.g
                    }
                    if (!syncScheduled) {
                        topicsSubscriber.h(0L)
                    }
                }
            }
        }
    }
}
