/*
 * Handles several unrelated tasks posted as a Runnable, chosen by type; the constructor takes the
 * receiver first and the type second. Type 0 turns a focus-and-metering action into AF, AE and AWB
 * rectangles on j2, cancels whatever request was in flight and may schedule an auto-cancel. Type 1
 * forwards a throwable and message to a static d. Type 2 runs a lambda, stores its result and
 * releases a latch. Type 3 notifies a video listener of a new format. Any other type builds a perf
 * metric around a trace and hands it to a dispatcher.
 */
package androidx.camera.camera2.internal

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.MeteringRectangle
import android.util.Rational
import androidx.camera.core.CameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.appsflyer.internal.AFc1sSDK
import com.google.android.exoplayer2.Format
import com.google.firebase.perf.v1.ApplicationProcessState
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/** Runs one of several posted tasks, selected by [type], on [receiver] with [first] and [second]. */
class TaskRunnable5(val receiver: Any?, val type: Int, val first: Any?, val second: Any?) : Runnable {
      override fun run() {
            val obj = receiver
            when (type) {
                  0 -> {
                        val control = obj as j2
                        val completer = first as CallbackToFutureAdapter.a_2<androidx.camera.core.z>
                        val action = second as androidx.camera.core.y
                        // While d is false the completer is failed with OperationCanceledException
                        // and no other state changes.
                        if (!control.d) {
                              completer.b(CameraControl.OperationCanceledException("Camera is not active."))
                        } else {
                              val cropRegion = control.a.i.e.g()
                              val aspectRatio: Rational
                              // The aspect ratio comes from e when it is set, otherwise from the
                              // crop rectangle. For example, a 4000x3000 rectangle gives
                              // 4000/3000.
                              if (control.e != null) {
                                    aspectRatio = control.e
                              } else {
                                    val rect = control.a.i.e.g()
                                    aspectRatio = Rational(rect.width(), rect.height())
                              }
                              val afPoints = action.a
                              // A missing max-region count from the camera characteristics is
                              // passed to c as 0.
                              val maxAf: Int? = control.a.e.a(CameraCharacteristics.CONTROL_MAX_REGIONS_AF)
                              val afRectangles = control.c(afPoints, maxAf ?: 0, aspectRatio, cropRegion, 1)
                              val aePoints = action.b
                              val maxAe: Int? = control.a.e.a(CameraCharacteristics.CONTROL_MAX_REGIONS_AE)
                              val aeRectangles = control.c(aePoints, maxAe ?: 0, aspectRatio, cropRegion, 2)
                              val awbPoints = action.c
                              val maxAwb: Int? = control.a.e.a(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB)
                              val awbRectangles = control.c(awbPoints, maxAwb ?: 0, aspectRatio, cropRegion, 4)
                              // Failure needs all three lists to be empty; one non-empty list is
                              // enough to continue.
                              if (afRectangles.isEmpty() && aeRectangles.isEmpty() && awbRectangles.isEmpty()) {
                                    completer.b(IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."))
                              } else {
                                    // Before the new request starts, listener n is removed and any
                                    // completers left in s or t are failed and cleared. Any future
                                    // held in i is also cancelled, so at most one request stays
                                    // pending.
                                    val focusListener = control.n
                                    control.a.b.a.remove(focusListener)
                                    val previousCompleter = control.s
                                    if (previousCompleter != null) {
                                          previousCompleter.b(CameraControl.OperationCanceledException("Cancelled by another startFocusAndMetering()"))
                                          control.s = null
                                    }
                                    val cancelListener = control.o
                                    control.a.b.a.remove(cancelListener)
                                    val previousCancelCompleter = control.t
                                    if (previousCancelCompleter != null) {
                                          previousCancelCompleter.b(CameraControl.OperationCanceledException("Cancelled by another startFocusAndMetering()"))
                                          control.t = null
                                    }
                                    val pendingTimeout = control.i
                                    if (pendingTimeout != null) {
                                          pendingTimeout.cancel(true)
                                          control.i = null
                                    }
                                    // The new completer is kept in s, where the next call to this
                                    // branch will find and cancel it.
                                    control.s = completer
                                    val emptyRectangles = j2.u
                                    val afArray = (afRectangles as java.util.Collection<MeteringRectangle>).toArray(emptyRectangles)
                                    val aeArray = (aeRectangles as java.util.Collection<MeteringRectangle>).toArray(emptyRectangles)
                                    val awbArray = (awbRectangles as java.util.Collection<MeteringRectangle>).toArray(emptyRectangles)
                                    val focusListener2 = control.n
                                    val cameraControl = control.a
                                    cameraControl.b.a.remove(focusListener2)
                                    val pendingTimeout2 = control.i
                                    if (pendingTimeout2 != null) {
                                          pendingTimeout2.cancel(true)
                                          control.i = null
                                    }
                                    control.p = afArray
                                    control.q = aeArray
                                    control.r = awbArray
                                    val sessionUpdateId: Long
                                    // With AF rectangles present, g is set, k is cleared and
                                    // d(true) runs. Without them, g is cleared and k is set
                                    // instead. Both paths take a fresh id from t().
                                    if (afArray.size > 0) {
                                          control.g = true
                                          control.k = false
                                          control.l = false
                                          sessionUpdateId = cameraControl.t()
                                          control.d(true)
                                    } else {
                                          control.g = false
                                          control.k = true
                                          control.l = false
                                          sessionUpdateId = cameraControl.t()
                                    }
                                    // h is reset to 0 before the new e2 is created.
                                    control.h = 0
                                    val isAutoFocus = cameraControl.n(1) == 1
                                    // The e2 is built from the auto-focus check and the id from
                                    // t(). It is stored in n so the next request can remove it.
                                    control.n = e2(control, isAutoFocus, sessionUpdateId)
                                    cameraControl.e(control.n)
                                    val autoCancelDuration = action.d
                                    // Auto-cancel is scheduled only for a positive duration. j is
                                    // bumped each time, for example from 4 to 5, so each f2
                                    // carries its own id.
                                    if (autoCancelDuration > 0L) {
                                          control.j += 1L
                                          val timeoutId = control.j
                                          val timeoutTask = f2(control, timeoutId)
                                          val unit = TimeUnit.MILLISECONDS
                                          // The future is kept in i so that a later request can
                                          // cancel this timeout.
                                          control.i = control.c.schedule(timeoutTask, autoCancelDuration, unit)
                                    }
                              }
                        }
                  }
                  1 -> {
                        AFc1sSDK.d(obj as AFc1sSDK, first as Throwable, second as String?)
                  }
                  2 -> {
                        (obj as Ref.ObjectRef<Any?>).element = (first as () -> Any?).invoke()
                        (second as CountDownLatch).countDown()
                  }
                  3 -> {
                        val eventDispatcher = obj as com.google.android.exoplayer2.video.m.a_2
                        val format = first as Format
                        val decoderReuseEvaluation = second as com.google.android.exoplayer2.decoder.c_2
                        val listener = eventDispatcher.b
                        // c() is called on listener b before x2 receives the format and the
                        // decoder reuse evaluation.
                        listener.c()
                        listener.x2(format, decoderReuseEvaluation)
                  }
                  else -> {
                        val perfTransportDispatcher = obj as com.google.firebase.perf.transport.d_2
                        val trace = first as com.google.firebase.perf.v1.f_2
                        val applicationProcessState = second as ApplicationProcessState
                        // The builder from R() has E() called and the trace set through M on
                        // builder.b. It is then passed with the process state to d.
                        val builder = com.google.firebase.perf.v1.g_2.R()
                        builder.E()
                        com.google.firebase.perf.v1.g_2.M(builder.b, trace)
                        perfTransportDispatcher.d(builder, applicationProcessState)
                  }
            }
      }
}
