/*
 * Lets one target object serve as four different callbacks, each method casting target to the one
 * type it expects. A HomeActivity handles results, a DiningMapsFragment handles camera moves, a
 * function handles task success, and a GiftCardBalanceFragment handles refresh. An instance works
 * only through the interface that matches its target's type; calling any other method fails the
 * cast.
 */
package com.application.zomato.tabbed.home

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.OnSuccessListener
import com.library.zomato.ordering.utils.ZUtilKT
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardBalanceFragment
import com.library.zomato.ordering.zomatoGiftCards.balancePage.viewModel.GiftCardBalanceViewModel
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.zdatakit.interfaces.ResultCallback

class HomeCallbackWrapper(val target: Any) :
    ResultCallback,
    SwipeRefreshLayout.OnRefreshListener,
    OnSuccessListener<Any?>,
    GoogleMap.OnCameraMoveStartedListener {
    override fun onResult(p0: Any?) {
        (target as HomeActivity).apply {
            ZUtilKT.askForPostNotificationPermission(this)
            showLocationPromptIfNeeded()
        }
    }

    override fun onCameraMoveStarted(p0: Int) {
        (target as DiningMapsFragment).run {
            // The reason is stored for every camera move, not only for gestures.
            mapMoveReason = p0
            if (p0 == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                mainHandler.run {
                    // Each user gesture drops everything queued on the handler, then schedules the
                    // pending marker to be cleared 700 ms later if one exists.
                    removeCallbacksAndMessages(null)
                    if (pendingMarker != null) postDelayed(
                        { clearPendingMarker() },
                        700L
                    )
                }
                restoreOverlayViews()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        (target as (Any?) -> Unit)(result)
    }

    override fun onRefresh() {
        (target as GiftCardBalanceFragment).run {
            // Clears the shown list before the view model reloads, so stale items are not shown
            // during the refresh.
            adapter?.clearItems()
            (viewModelLazy.value as GiftCardBalanceViewModel).onPullToRefresh()
        }
    }
}
