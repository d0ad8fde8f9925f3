// Branches of DelayedScreenActionRunnable.kt (task types 0, 1, 2, 6, 7, 8, 9, 10 and its else) moved out of the build: they drive R8-renamed internals of CameraX (ProcessingCaptureSession, SurfaceRequest), Room, ExoPlayer (control view layout, spherical view), Firestore, Firebase Messaging, Firebase Performance (AppStartTrace) and gRPC, which the served libraries do not expose.
package androidx.camera.camera2.internal

import android.view.View
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.DeferrableSurface
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Constants
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.j_2

/**
 * Runs one of several one-shot tasks chosen by kind, casting target to whatever that kind needs.
 * Any kind not listed, such as 3, 4 or 5, falls to the else arm and is treated as a gRPC task. The
 * heaviest arms re-lay out a control bar, moving buttons that don't fit into an overflow group,
 * and build an app-start performance trace with up to three child traces from stored timers. Every
 * effect lands on the target, and a target of the wrong type throws ClassCastException.
 */
class DelayedScreenActionRunnableLibraryBranches(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Removes the surface from the static collection p, which is shared across sessions
            // rather than held per instance.
            0 -> ProcessingCaptureSession.p.remove(target as DeferrableSurface)
            // Cancels the request's future e with mayInterruptIfRunning set to true.
            1 -> (target as SurfaceRequest).e.cancel(true)
            2 -> {
                val roomHelper = target as androidx.room.l_2
                // All three steps run under the lock on roomHelper.m. The flag h is cleared before
                // the closeable i is closed, and a null i is skipped.
                synchronized(roomHelper.m) {
                    roomHelper.h = false
                    roomHelper.j.d()
                    val closeable = roomHelper.i
                    closeable?.close()
                }
            }
            6 -> {
                val controller = target as com.google.android.exoplayer2.ui.t
                val viewGroup1 = controller.f
                // Both groups f and g must be present; otherwise the layout is left untouched.
                if (viewGroup1 != null) {
                    val viewGroup2 = controller.g
                    if (viewGroup2 != null) {
                        val rootView1 = controller.a
                        // availableWidth is the root's content width; for example, width 400 with
                        // 16 padding on each side gives 368.
                        val availableWidth = rootView1.width - rootView1.paddingLeft - rootView1.paddingRight
                        // First, every overflow child except viewGroup2's last is moved back to
                        // the front of viewGroup1, in its original order, so the fit is recomputed
                        // from scratch.
                        while (viewGroup2.childCount > 1) {
                            val childAt = viewGroup2.getChildAt(viewGroup2.childCount - 2)
                            viewGroup2.removeViewAt(viewGroup2.childCount - 2)
                            viewGroup1.addView(childAt, 0)
                        }
                        val view1 = controller.k
                        // Visibility 8 is View.GONE: the overflow view is hidden before the widths
                        // are summed.
                        view1?.visibility = 8
                        // The last child of viewGroup1 is left out of count, so its width isn't
                        // summed and it is never moved to overflow; the sum starts from view i
                        // instead.
                        val count = viewGroup1.childCount - 1
                        var totalWidth = com.google.android.exoplayer2.ui.t.d(controller.i)
                        for (i3 in 0 until count) {
                            totalWidth += com.google.android.exoplayer2.ui.t.d(viewGroup1.getChildAt(i3))
                        }
                        // When too wide, the overflow view is shown and its width added, then
                        // children are taken from the front until the sum fits. For example, with
                        // 368 available, a total of 420 and 48-wide children: one removal leaves
                        // 372, two leave 324, so two children move.
                        if (totalWidth > availableWidth) {
                            if (view1 != null) {
                                view1.visibility = 0
                                totalWidth += com.google.android.exoplayer2.ui.t.d(view1)
                            }
                            val arrayList = ArrayList<View?>()
                            for (i4 in 0 until count) {
                                val childAt2 = viewGroup1.getChildAt(i4)
                                totalWidth -= com.google.android.exoplayer2.ui.t.d(childAt2)
                                arrayList.add(childAt2)
                                if (totalWidth <= availableWidth) {
                                    break
                                }
                            }
                            if (!arrayList.isEmpty()) {
                                // Moved children are inserted just before viewGroup2's last child,
                                // keeping their order.
                                viewGroup1.removeViews(0, arrayList.size)
                                for (i5 in 0 until arrayList.size) {
                                    viewGroup2.addView(arrayList[i5], viewGroup2.childCount - 1)
                                }
                            }
                        } else {
                            val view2 = controller.h
                            // When everything fits and view h is visible (0 is View.VISIBLE), q is
                            // cancelled and r started, unless r has already started.
                            if (view2 != null && view2.visibility == 0) {
                                val animator = controller.r
                                if (!animator.isStarted()) {
                                    controller.q.cancel()
                                    animator.start()
                                }
                            }
                        }
                    }
                }
            }
            7 -> {
                val sphericalView = target as com.google.android.exoplayer2.video.spherical.g_2
                val surface = sphericalView.h
                // Listeners get f() only when a surface existed. The texture and surface are then
                // released and both fields nulled, so a second run releases nothing.
                if (surface != null) {
                    for (listener in sphericalView.a) {
                        listener.f()
                    }
                }
                val surfaceTexture = sphericalView.g
                surfaceTexture?.release()
                surface?.release()
                sphericalView.g = null
                sphericalView.h = null
            }
            8 -> (target as com.google.firebase.firestore.core.n).a()
            9 -> {
                val request = target as com.google.firebase.messaging.j0.a_2
                val action = request.a.action
                request.b.d(null)
            }
            10 -> {
                val appStartTrace = target as AppStartTrace
                // The app-start trace starts at a().a and lasts l.b minus a().b. The onCreate
                // child spans a() to j. The onStart child (j to k) and the onResume child (k to l)
                // are added only when k is non-null. For example, a().b 1000, j.b 1800 and l.b
                // 2500 give 1500 overall and 800 for onCreate.
                val traceBuilder = j_2.e0()
                traceBuilder.N(Constants.TraceNames.APP_START_TRACE_NAME.toString())
                traceBuilder.L(appStartTrace.a().a)
                val startTime = appStartTrace.a()
                traceBuilder.M(appStartTrace.l.b - startTime.b)
                // Capacity 3 matches the most children this arm can add.
                val arrayList = ArrayList<j_2>(3)
                val onCreateBuilder = j_2.e0()
                onCreateBuilder.N(Constants.TraceNames.ON_CREATE_TRACE_NAME.toString())
                onCreateBuilder.L(appStartTrace.a().a)
                val onCreateStart = appStartTrace.a()
                onCreateBuilder.M(appStartTrace.j.b - onCreateStart.b)
                arrayList.add(onCreateBuilder.C() as j_2)
                if (appStartTrace.k != null) {
                    val onStartBuilder = j_2.e0()
                    onStartBuilder.N(Constants.TraceNames.ON_START_TRACE_NAME.toString())
                    onStartBuilder.L(appStartTrace.j.a)
                    val timer = appStartTrace.j
                    onStartBuilder.M(appStartTrace.k.b - timer.b)
                    arrayList.add(onStartBuilder.C() as j_2)
                    val onResumeBuilder = j_2.e0()
                    onResumeBuilder.N(Constants.TraceNames.ON_RESUME_TRACE_NAME.toString())
                    onResumeBuilder.L(appStartTrace.k.a)
                    val timer2 = appStartTrace.k
                    onResumeBuilder.M(appStartTrace.l.b - timer2.b)
                    arrayList.add(onResumeBuilder.C() as j_2)
                }
                // E() is called before each direct write to traceBuilder.b: first for the child
                // list, then for the app info.
                traceBuilder.E()
                j_2.O(traceBuilder.b, arrayList)
                val androidAppInfo = appStartTrace.r.a()
                traceBuilder.E()
                j_2.Q(traceBuilder.b, androidAppInfo)
                val traceMetric = traceBuilder.C()
                val applicationProcessState = ApplicationProcessState.FOREGROUND_BACKGROUND
                // The built metric goes to b.c tagged FOREGROUND_BACKGROUND.
                appStartTrace.b.c(traceMetric, applicationProcessState)
            }
            else -> {
                // handle.a() is called only when e is set and its runnable's flags c and b are
                // both false. e is cleared in every case.
                val task = target as io.grpc.internal.i_2
                val handle = task.e
                if (handle != null) {
                    val runnable = handle.a
                    if (!runnable.c && !runnable.b) {
                        handle.a()
                    }
                }
                task.e = null
            }
        }
    }
}
