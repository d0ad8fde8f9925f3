/*
 * Runs one deferred step on a screen, view, dialog, callback or tracking record, with kind
 * choosing both the type target is cast to and the action taken. Each arm casts target to its own
 * type, so a kind paired with the wrong object throws ClassCastException when the runnable runs.
 * The arms share no state. Kind 5 posts a ScreenStepRunnable with type 6 on the tabs fragment's
 * delay handler, and kind 23 wraps the record and queues it on Jumbo's task executor.
 */
package androidx.camera.camera2.internal

import android.app.AlertDialog
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.routers.ShortlinkRouter
import com.application.zomato.tabbed.fragment.TabsFragment
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectView
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.viewModel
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

/** Runs one of several deferred actions on [target]; [kind] selects which one. */
class DelayedScreenActionRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    /**
     * Meant to be posted to a handler or executor, so every view and fragment check happens when
     * it runs, not when it is created.
     */
    override fun run() {
        // The when has no else branch, so a kind without an arm does nothing.
        when (kind) {
            3 -> {
                val showCaseFragment = target as MediaShowCaseFragment
                // The animator only starts while the fragment is added and its activity is neither
                // finishing nor destroyed.
                val fragment = if (showCaseFragment.isAdded) showCaseFragment else null
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null) {
                        val notFinishing = !activity.isFinishing
                        // Only a live activity gets this far, and both flags must be clear.
                        if (!activity.isDestroyed && notFinishing) {
                            val animator = showCaseFragment.animator
                            // A null animator is skipped, so the step never fails before the
                            // animator is built.
                            if (animator != null) {
                                animator.start()
                            }
                        }
                    }
                }
            }
            4 -> {
                val router = target as ShortlinkRouter
                router.proceedWithRouting()
            }
            5 -> {
                val tabsFragment = target as TabsFragment
                // Each step reads searchBar again with a safe call, so a null bar or child view
                // skips that step only and the rest still run.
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
                // The next step is posted with autoScrollInterval as its delay, in milliseconds,
                // on the fragment's own delayHandler.
                tabsFragment.delayHandler.postDelayed(androidx.appcompat.app.ScreenStepRunnable(tabsFragment, 6), tabsFragment.autoScrollInterval)
            }
            11 -> {
                val metrics = target as AppOrderTransactionMetrics
                // A tracking failure is logged and never thrown, so the runnable does not fail on
                // bad metrics.
                try {
                    Jumbo.trackEvent("app_order_transaction_metrics", null, JumboHelper.buildPayload(metrics, Jumbo.config))
                } catch (th: Throwable) {
                    Jumbo.logException(th)
                }
            }
            12 -> {
                val selectView = target as DineButtonOptionsSingleSelectView
                selectView.hintView.visibility = 8
            }
            13 -> {
                val fragment = target as AddOnRecommendationFragment
                // GridLayoutManager extends LinearLayoutManager, so both branches give a
                // LinearLayoutManager. A manager of the other kind, or a missing recyclerView,
                // gives null.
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
                var position = linear?.findLastVisibleItemPosition() ?: 0
                val lastPosition = linear?.findLastCompletelyVisibleItemPosition() ?: 0
                val helperAdapter = fragment.adapter
                val size = helperAdapter?.itemCount ?: 0
                // Padding is left unchanged only when the list is empty and the first position is
                // 0.
                if (size != 0 || position != 0) {
                    // If lastPosition has no laid-out view, rect1 stays empty with bottom 0.
                    val view3: View? = linear?.findViewByPosition(lastPosition)
                    // The rects are compared only when the partly visible last item differs from
                    // the last fully visible one.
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
                            // Left padding comes from view4, while top and right read recyclerView
                            // again and fall back to 0.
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
                val activity = target as MenuCartActivity
                // A null viewModel skips the start.
                activity.viewModel?.start()
            }
            15 -> {
                val searchFragment = target as SearchV14Fragment
                searchFragment.loadingAnimationView?.playAnimation()
            }
            // Target must be a function with no arguments, and its result is dropped.
            16 -> (target as Function0<*>).invoke()
            17 -> {
                val activity = target as DetailedScratchCardActivity
                val translateAnimation2 = activity.translateAnimation
                // Without a prepared translateAnimation nothing starts. The binding is read
                // without a null check and only its animationView is optional.
                if (translateAnimation2 != null) {
                    activity.binding.animationView?.startAnimation(translateAnimation2)
                }
            }
            18 -> {
                val activity = target as DetailedScratchCardActivityV2
                val translateAnimation2 = activity.translateAnimation
                // The same rule as kind 17 holds, applied to the V2 scratch card activity.
                if (translateAnimation2 != null) {
                    activity.binding.animationView?.startAnimation(translateAnimation2)
                }
            }
            19 -> {
                val dialog = target as AlertDialog
                // Dismissing only a showing dialog makes repeated posts harmless.
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
            20 -> {
                val storyFragment = target as ZStoryFragmentType3
                // A null animator is skipped.
                storyFragment.animator?.start()
            }
            21 -> {
                val snippet = target as ChatSnippet2
                // When no line limit is given, 7 lines is the threshold for showing read more.
                if (snippet.textView.lineCount >= (snippet.currentData?.maxLines ?: 7)) {
                    // Example: with maxLines 3, a three-line text shows read more and a two-line
                    // text hides it.
                    snippet.readMoreView?.visibility = 0
                } else {
                    snippet.readMoreView?.visibility = 8
                }
            }
            22 -> {
                val mapFragment = target as LocationMapFragment

                // The camera target is read each time from map.cameraPosition. The logged latitude
                // and longitude are the same point that onCameraIdle then gets as a ZLatLng.
                val s1 = mapFragment.map.cameraPosition.target.latitude.toString()

                val s2 = mapFragment.map.cameraPosition.target.longitude.toString()

                // The location event is logged before onCameraIdle runs.
                LocationTrackerImpl.logLocationEvent("map_camera_change", s1, s2)
                mapFragment.onCameraIdle(ZLatLng(mapFragment.map.cameraPosition.target))
            }
            23 -> {
                // A null tracking record is logged and not queued, so the executor only ever gets
                // a real record.
                val jumboTraceTracking = target as NotificationTracking?
                if (jumboTraceTracking == null) {
                    Jumbo.logException(IllegalArgumentException("notification tracking can't be null"))
                    return
                }
                // The record is passed on with kind 8 and queued on Jumbo.taskExecutor rather than
                // run here.
                val trackingTask = WrappedTaskRunnable(jumboTraceTracking, 8)
                Jumbo.taskExecutor.execute(trackingTask)
            }
            // Delegates to the rail's static runPendingUpdate with the cast target.
            24 -> ZInfoRailType13.runPendingUpdate(target as ZInfoRailType13)
        }
    }
}
