package androidx.camera.camera2.internal

import android.app.AlertDialog
import android.graphics.Rect
import android.view.View
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.DeferrableSurface
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.routers.ShortlinkRouter
import com.application.zomato.tabbed.fragment.TabsFragment
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Constants
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.j_2
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectView
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.android.zcommons.zStories.ZStoryFragmentType3
import com.zomato.chatsdk.chatuikit.snippets.ChatSnippet2
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.tracking.LocationTrackerImpl
import com.zomato.ui.lib.organisms.snippets.inforail.type13.ZInfoRailType13

/** Runs one of several deferred actions on [b]; [a] selects which one. */
class q2(@JvmField val b: Any?, @JvmField val a: Int) : Runnable {
    override fun run() {
        when (a) {
            0 -> ProcessingCaptureSession.p.remove(b as DeferrableSurface)
            1 -> (b as SurfaceRequest).e.cancel(true)
            2 -> {
                val roomHelper = b as androidx.room.l_2
                // The flag reset, the d() call and closing i share the lock on m, so other users
                // of that lock never see these steps half done.
                synchronized(roomHelper.m) {
                    roomHelper.h = false
                    roomHelper.j.d()
                    val closeable = roomHelper.i
                    closeable?.close()
                }
            }
            3 -> {
                val showCaseFragment = b as MediaShowCaseFragment
                // The animator only starts while the fragment is added and its activity is neither
                // finishing nor destroyed.
                val fragment = if (showCaseFragment.isAdded) showCaseFragment else null
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null) {
                        val notFinishing = !activity.isFinishing
                        if (!activity.isDestroyed && notFinishing) {
                            val animator = showCaseFragment.animator
                            if (animator != null) {
                                animator.start()
                            }
                        }
                    }
                }
            }
            4 -> {
                val router = b as ShortlinkRouter
                router.proceedWithRouting()
            }
            5 -> {
                val tabsFragment = b as TabsFragment
                val bar = tabsFragment.searchBar
                // 8 is View.GONE and 0 is View.VISIBLE. The edit field is hidden and the flipper
                // shown but stopped, and auto scroll is posted again after autoScrollInterval.
                bar?.editText?.visibility = 8
                val bar1 = tabsFragment.searchBar
                bar1?.editTextFrameLayout?.visibility = 8
                val bar2 = tabsFragment.searchBar
                bar2?.viewFlipper?.visibility = 0
                val bar3 = tabsFragment.searchBar
                bar3?.viewFlipper?.stopFlipping()
                tabsFragment.delayHandler.postDelayed(androidx.appcompat.app.j_2(tabsFragment, 6), tabsFragment.autoScrollInterval)
            }
            6 -> {
                val controller = b as com.google.android.exoplayer2.ui.t
                val viewGroup1 = controller.f
                if (viewGroup1 != null) {
                    val viewGroup2 = controller.g
                    if (viewGroup2 != null) {
                        val rootView1 = controller.a
                        // Space the controls may use is the root's inner width, its width minus
                        // left and right padding.
                        val availableWidth = rootView1.width - rootView1.paddingLeft - rootView1.paddingRight
                        // Every child of viewGroup2 except its last moves back to the front of
                        // viewGroup1, keeping their order, so the width check below starts from
                        // the full set of children.
                        while (viewGroup2.childCount > 1) {
                            val childAt = viewGroup2.getChildAt(viewGroup2.childCount - 2)
                            viewGroup2.removeViewAt(viewGroup2.childCount - 2)
                            viewGroup1.addView(childAt, 0)
                        }
                        val view1 = controller.k
                        view1?.visibility = 8
                        // The last child of viewGroup1 is left out of the count, so it never takes
                        // part in the width sum or the overflow move.
                        val count = viewGroup1.childCount - 1
                        var totalWidth = com.google.android.exoplayer2.ui.t.d(controller.i)
                        for (i3 in 0 until count) {
                            totalWidth += com.google.android.exoplayer2.ui.t.d(viewGroup1.getChildAt(i3))
                        }
                        // On overflow the view k is shown and its width added first, so the room
                        // it takes is counted before children are chosen to move.
                        if (totalWidth > availableWidth) {
                            if (view1 != null) {
                                view1.visibility = 0
                                totalWidth += com.google.android.exoplayer2.ui.t.d(view1)
                            }
                            val arrayList = ArrayList<View?>()
                            // Children move from the front of viewGroup1 until the remaining width
                            // fits. Example: availableWidth 300, total 420, child widths 80 and
                            // 60; after two children the total is 280, so two move.
                            for (i4 in 0 until count) {
                                val childAt2 = viewGroup1.getChildAt(i4)
                                totalWidth -= com.google.android.exoplayer2.ui.t.d(childAt2)
                                arrayList.add(childAt2)
                                if (totalWidth <= availableWidth) {
                                    break
                                }
                            }
                            if (!arrayList.isEmpty()) {
                                viewGroup1.removeViews(0, arrayList.size)
                                for (i5 in 0 until arrayList.size) {
                                    // Each moved child goes just before the last child of
                                    // viewGroup2, keeping that last child at the end.
                                    viewGroup2.addView(arrayList[i5], viewGroup2.childCount - 1)
                                }
                            }
                        } else {
                            val view2 = controller.h
                            // When everything fits and view h is visible, animator r starts once
                            // and q is cancelled first so the two never run together.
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
                val sphericalView = b as com.google.android.exoplayer2.video.spherical.g_2
                val surface = sphericalView.h
                if (surface != null) {
                    // Listeners are told only when a surface exists, and this happens before the
                    // texture and surface are released.
                    for (listener in sphericalView.a) {
                        listener.f()
                    }
                }
                val surfaceTexture = sphericalView.g
                surfaceTexture?.release()
                surface?.release()
                // Both fields are cleared after release so a later pass does not release the same
                // objects again.
                sphericalView.g = null
                sphericalView.h = null
            }
            8 -> (b as com.google.firebase.firestore.core.n).a()
            9 -> {
                val request = b as com.google.firebase.messaging.j0.a_2
                val action = request.a.action
                request.b.d(null)
            }
            10 -> {
                val appStartTrace = b as AppStartTrace
                val traceBuilder = j_2.e0()
                traceBuilder.N(Constants.TraceNames.APP_START_TRACE_NAME.toString())
                traceBuilder.L(appStartTrace.a().a)
                val startTime = appStartTrace.a()
                // The whole start trace runs from the a() timer to timer l. Example: start 1,000
                // and l 1,850 give a duration of 850.
                traceBuilder.M(appStartTrace.l.b - startTime.b)
                val arrayList = ArrayList<j_2>(3)
                val onCreateBuilder = j_2.e0()
                onCreateBuilder.N(Constants.TraceNames.ON_CREATE_TRACE_NAME.toString())
                onCreateBuilder.L(appStartTrace.a().a)
                val onCreateStart = appStartTrace.a()
                onCreateBuilder.M(appStartTrace.j.b - onCreateStart.b)
                arrayList.add(onCreateBuilder.C() as j_2)
                // The onStart and onResume sub-traces need timer k. Without k only the onCreate
                // sub-trace is sent.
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
                // E() runs before each direct write to the builder's field b, and the built trace
                // is sent with state FOREGROUND_BACKGROUND.
                traceBuilder.E()
                j_2.O(traceBuilder.b, arrayList)
                val androidAppInfo = appStartTrace.r.a()
                traceBuilder.E()
                j_2.Q(traceBuilder.b, androidAppInfo)
                val traceMetric = traceBuilder.C()
                val applicationProcessState = ApplicationProcessState.FOREGROUND_BACKGROUND
                appStartTrace.b.c(traceMetric, applicationProcessState)
            }
            11 -> {
                val metrics = b as AppOrderTransactionMetrics
                // A tracking failure is logged and never thrown, so the runnable does not fail on
                // bad metrics.
                try {
                    Jumbo.track("app_order_transaction_metrics", null, JumboHelper.buildPayload(metrics, Jumbo.config))
                } catch (th: Throwable) {
                    Jumbo.logException(th)
                }
            }
            12 -> {
                val selectView = b as DineButtonOptionsSingleSelectView
                selectView.hintView.visibility = 8
            }
            13 -> {
                val fragment = b as AddOnRecommendationFragment
                val linear: LinearLayoutManager? = if (fragment.isGridLayout()) {
                    val recyclerView1 = fragment.recyclerView
                    val layoutManager2 = recyclerView1?.layoutManager
                    if (layoutManager2 is GridLayoutManager) layoutManager2 else null
                } else {
                    val recyclerView2 = fragment.recyclerView
                    val layoutManager3 = recyclerView2?.layoutManager
                    if (layoutManager3 is LinearLayoutManager) layoutManager3 else null
                }
                // Missing layout managers give positions of 0, and a missing adapter gives a size
                // of 0.
                var position = linear?.j1() ?: 0
                val lastPosition = linear?.k1() ?: 0
                val helperAdapter = fragment.adapter
                val size = helperAdapter?.d() ?: 0
                // Padding is left unchanged only when the list is empty and the first position is
                // 0.
                if (size != 0 || position != 0) {
                    val view3: View? = linear?.C(lastPosition)
                    if (position != lastPosition) {
                        val rect1 = Rect()
                        view3?.getGlobalVisibleRect(rect1)
                        val rect2 = Rect()
                        fragment.bottomContainer?.getGlobalVisibleRect(rect2)
                        // If the last item's top edge, its rect bottom, sits above the bottom
                        // container, that last position is used as the reference.
                        if (rect1.bottom < rect2.top) {
                            position = lastPosition
                        }
                    }
                    // When the reference is the last item, bottom padding is removed. Otherwise
                    // room is kept under the list for the footer and container.
                    if (size <= position + 1) {
                        val view4 = fragment.recyclerView
                        if (view4 != null) {
                            val paddingLeft1 = view4.paddingLeft
                            val paddingTop = fragment.recyclerView?.paddingTop ?: 0
                            val paddingRight2 = fragment.recyclerView?.paddingRight ?: 0
                            view4.setPadding(paddingLeft1, paddingTop, paddingRight2, 0)
                        }
                    } else {
                        val view5 = fragment.recyclerView
                        if (view5 != null) {
                            val paddingLeft1 = view5.paddingLeft
                            val paddingTop2 = fragment.recyclerView?.paddingTop ?: 0
                            val paddingRight3 = fragment.recyclerView?.paddingRight ?: 0
                            // Bottom padding is double (4 base spacings + footer height +
                            // container height). Example: base 8, footer 50, container 60 gives
                            // (32+50+60)*2 = 284.
                            view5.setPadding(paddingLeft1, paddingTop2, paddingRight3, ((ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base) * 4) + (fragment.stickyFooter?.height ?: 0) + (fragment.bottomContainer?.height ?: 0)) * 2)
                        }
                    }
                }
            }
            14 -> {
                val activity = b as MenuCartActivity
                activity.viewModel?.start()
            }
            15 -> {
                val searchFragment = b as SearchV14Fragment
                searchFragment.loadingAnimationView?.b()
            }
            16 -> (b as Function0<*>).invoke()
            17 -> {
                val activity = b as DetailedScratchCardActivity
                val translateAnimation2 = activity.translateAnimation
                if (translateAnimation2 != null) {
                    activity.binding.animationView?.startAnimation(translateAnimation2)
                }
            }
            18 -> {
                val activity = b as DetailedScratchCardActivityV2
                val translateAnimation2 = activity.translateAnimation
                if (translateAnimation2 != null) {
                    activity.binding.animationView?.startAnimation(translateAnimation2)
                }
            }
            19 -> {
                val dialog = b as AlertDialog
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
            20 -> {
                val storyFragment = b as ZStoryFragmentType3
                storyFragment.animator?.start()
            }
            21 -> {
                val snippet = b as ChatSnippet2
                // When no line limit is given, 7 lines is the threshold for showing read more.
                if (snippet.textView.lineCount >= (snippet.currentData?.maxLines ?: 7)) {
                    snippet.readMoreView?.visibility = 0
                } else {
                    snippet.readMoreView?.visibility = 8
                }
            }
            22 -> {
                val mapFragment = b as LocationMapFragment

                val s1 = mapFragment.map.cameraPosition.target.latitude.toString()

                val s2 = mapFragment.map.cameraPosition.target.longitude.toString()

                LocationTrackerImpl.Companion.trackEvent("map_camera_change", s1, s2)
                mapFragment.onCameraPositionChanged(ZLatLng(mapFragment.map.cameraPosition.target))
            }
            23 -> {
                // A null tracking record is logged and not queued, so the executor only ever gets
                // a real record.
                val jumboTraceTracking = b as NotificationTracking?
                if (jumboTraceTracking == null) {
                    Jumbo.logException(IllegalArgumentException("notification tracking can't be null"))
                    return
                }
                val trackingTask = w2(jumboTraceTracking, 8)
                Jumbo.taskExecutor.execute(trackingTask)
            }
            24 -> ZInfoRailType13.runPendingUpdate(b as ZInfoRailType13)
            else -> {
                val task = b as io.grpc.internal.i_2
                val handle = task.e
                if (handle != null) {
                    val runnable = handle.a
                    // The handle runs only when neither flag c nor flag b is set on its runnable.
                    if (!runnable.c && !runnable.b) {
                        handle.a()
                    }
                }
                // The handle reference is cleared in every case, including when the handle was
                // null or did not run.
                task.d = null
            }
        }
    }
}
