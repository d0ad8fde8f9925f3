// Branches of SwitchRunnable.kt (case indexes 0, 5, 6, 7) moved out of the build: they drive R8-renamed internals of CameraX (ProcessingCaptureSession's surfaces), AppsFlyer (AFf1hSDK), ExoPlayer UI (the control layout t and time bar f_2) and Firebase Performance (AppStartTrace), which the served libraries do not expose.
package androidx.camera.camera2.internal

import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.appsflyer.internal.AFf1hSDK
import com.google.android.exoplayer2.ui.f_2
import com.google.android.exoplayer2.ui.t
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.google.firebase.perf.v1.j_2

/**
 * Picks one action by caseIndex: 0, 5, 6 or 7. Any other index does nothing. Each branch casts
 * target, so a mismatch throws ClassCastException.
 */
class SwitchRunnableLibraryBranches(val target: Any, val caseIndex: Int) : Runnable {
    override fun run() {
        when (this.caseIndex) {
            0 -> {
                // Calls b() on every surface in the session's e collection, in iteration order.
                for (surface in (this.target as ProcessingCaptureSession).e) {
                    surface.b()
                }
                return
            }
            5 -> {
                AFf1hSDK.a(this.target as AFf1hSDK)
                return
            }
            6 -> {
                val controlLayout = this.target as t
                val bottomView: View? = controlLayout.e
                if (bottomView != null) {
                    // Sets View.VISIBLE (0) when A is true and View.INVISIBLE (4) when it is
                    // false. An invisible view still keeps its layout space.
                    bottomView.setVisibility(if (controlLayout.A) 0 else 4)
                }
                val progressView: View? = controlLayout.j
                if (progressView != null) {
                    val marginBottom = controlLayout.a.getResources().getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom)
                    val marginLayoutParams = progressView.getLayoutParams() as ViewGroup.MarginLayoutParams?
                    marginLayoutParams?.let {
                        // With A true the margin is 0; otherwise it is the
                        // exo_styled_progress_margin_bottom dimension in pixels. Non-null layout
                        // params that are not MarginLayoutParams make the cast above throw. Null
                        // params skip this step.
                        it.bottomMargin = if (controlLayout.A) 0 else marginBottom
                        progressView.setLayoutParams(it)
                    }
                    if (progressView is f_2) {
                        val timeBar = progressView
                        val minimalMode = controlLayout.A
                        val bounds = timeBar.a
                        val animator = timeBar.E
                        // With A true the bar gets G = true and F = 0.0. Otherwise z decides: 1
                        // gives G = false and F = 0.0, 3 leaves the bar untouched, and any other
                        // value, such as 2, gives G = false and F = 1.0. Every path that writes
                        // first cancels a started animator and then invalidates bounds a.
                        if (minimalMode) {
                            if (animator.isStarted()) {
                                animator.cancel()
                            }
                            timeBar.G = true
                            timeBar.F = 0.0f
                            timeBar.invalidate(bounds)
                        } else {
                            val state = controlLayout.z
                            if (state == 1) {
                                if (animator.isStarted()) {
                                    animator.cancel()
                                }
                                timeBar.G = false
                                timeBar.F = 0.0f
                                timeBar.invalidate(bounds)
                            } else if (state != 3) {
                                if (animator.isStarted()) {
                                    animator.cancel()
                                }
                                timeBar.G = false
                                timeBar.F = 1.0f
                                timeBar.invalidate(timeBar.a)
                            }
                        }
                    }
                }
                val it2 = controlLayout.y.iterator()
                while (it2.hasNext()) {
                    val view = it2.next()
                    // A view in y is set INVISIBLE only when A is true and t.j(view) returns true.
                    // Every other view is set VISIBLE.
                    view.setVisibility(if (controlLayout.A && t.j(view)) 4 else 0)
                }
                return
            }
            7 -> {
                val appStartTrace = this.target as AppStartTrace
                // p also acts as a run-once guard. The first run sets it and records the metric;
                // later runs find it non-null and return.
                if (appStartTrace.p == null) {
                    appStartTrace.p = Timer()
                    val metricBuilder = j_2.e0()
                    metricBuilder.N("_experiment_preDrawFoQ")
                    metricBuilder.L(appStartTrace.c().a)
                    val startTimer = appStartTrace.c()
                    val preDrawTimer = appStartTrace.p
                    // The value given to M is p.b minus c().b. For example, with c().b = 1000 and
                    // p.b = 1500, M receives 500.
                    metricBuilder.M(preDrawTimer.b - startTimer.b)
                    val metric = metricBuilder.C()
                    val builder = appStartTrace.e
                    // The built metric is added to builder e, and that builder is then passed to
                    // appStartTrace.e(...).
                    builder.J(metric)
                    appStartTrace.e(builder)
                    return
                }
                return
            }
        }
    }
}
