// Roles of LocationCallbackDispatcher.kt (CallbackToFutureAdapter.Resolver, Facebook LoginClient.d_2, ExoPlayer scheduler a_2.b_2, SuccessContinuation f_2, metrics i_2.b_2, NestedScrollView.OnScrollChangeListener) moved out of the build: they drive CameraX's scrambled AE precapture request (r0.a_2, i2), Remote Config's scrambled f_2 and the design library's ScrollableStack.handleScroll, which no served library or file exposes.
package androidx.camera.camera2.internal

import android.hardware.camera2.CaptureRequest
import androidx.camera.camera2.impl.Camera2ImplConfig
import androidx.camera.core.CameraControl
import androidx.camera.core.impl.CaptureConfig
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.widget.NestedScrollView
import com.facebook.login.LoginClient
import com.google.android.gms.tasks.Task
import com.zomato.sushilib.organisms.stacks.ScrollableStack
import java.util.Collections

/**
 * Each override casts the target to the type it needs, so an instance only works for the callback
 * that matches its target. Any other callback throws ClassCastException.
 */
public class LocationCallbackDispatcherLibraryBranches(public val target: Any) : CallbackToFutureAdapter.Resolver<Any?>,
    LoginClient.d_2, com.google.android.exoplayer2.scheduler.a_2.b_2, com.google.android.gms.tasks.f_2<Any?, Any?>,
    androidx.metrics.performance.i_2.b_2, NestedScrollView.OnScrollChangeListener {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val request = target as r0.a_2
        val controller = request.a.h

        // When controller.d is false, the completer fails with OperationCanceledException and no
        // capture request is sent.
        if (!controller.d) {
            completer.b(CameraControl.OperationCanceledException("Camera is not active."))
        } else {
            // The capture config requests an AE precapture trigger START and carries a callback
            // built from the completer. It is submitted as a one-element list through
            // controller.a.s.
            val builder = CaptureConfig.Builder()
            builder.c = controller.m
            builder.e = true
            val builder1 = Camera2ImplConfig.Builder()
            builder1.e(
                CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START
            )
            builder.c(builder1.a())
            builder.b(i2(completer))
            controller.a.s(
                Collections.singletonList(
                    builder.d()
                )
            )
        }
        // This flag is set in both branches, including the cancelled one.
        request.b.b = true
        // CallbackToFutureAdapter uses the returned object as a debug label for the future.
        return "AePreCapture"
    }

    override fun onScrollChange(
        nestedScrollView: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // The scroll offsets are ignored, and only the target stack and the scroll view are passed
        // on.
        ScrollableStack.handleScroll(target as ScrollableStack, nestedScrollView)
    }

    @Suppress("UNCHECKED_CAST")
    override fun b(input: Any?): Task<Any?> {
        val remoteConfig = target as com.google.firebase.remoteconfig.f_2
        val voidInput = input as Void?
        return remoteConfig.a() as Task<Any?>
    }
}
