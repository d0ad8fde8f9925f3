/*
 * Runs once the cart list has been laid out in the RecyclerView and finishes the work of one cart
 * update. If the cart is visible, it stops the cart-render performance traces and scrolls to the
 * section the update names. It then records page-load analytics, lets the fragment react and
 * refresh its views, and restarts the countdown for the cart's timed offer. The state it writes is
 * the repo's view-cart click timestamp and the timed-offer helper's timer.
 */
package com.library.zomato.ordering.menucart.views

import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.menucart.helpers.TimedOfferTimer
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartPageLoadCallType
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.zomato.commons.perftrack.PerfTracker
import com.zomato.ui.lib.data.action.ScrollToItemActionData

internal class BaseCartFragmentDefaultImpls4(
    private val fragment: BaseCartFragment,
    private val updateCartData: UpdateCartData
) : Function1<RecyclerView, Unit> {
    override fun invoke(recyclerView: RecyclerView) {
        val viewModel = fragment.getViewModel();
        if (viewModel != null && viewModel.isCartVisible()) {
            // Both trace systems close the same CART_RENDERED trace, tagged with the restaurant
            // id; an unknown id goes to one as an empty string and to the other as null.
            PerfTracker.stopTrace("CART_RENDERED", mapOf("res_id" to (fragment.getViewModel()?.cartRepo?.resId?.toString() ?: "")));
            JumboPerfTrace.stopTrace("CART_RENDERED", JumboPerfTrace.PageName.CART, JumboPerfTrace.BusinessType.O2, fragment.getViewModel()?.cartRepo?.resId?.toString());
            val renderedCartData = updateCartData.cartData;
            if (renderedCartData != null) {
                val scrollTo = renderedCartData.scrollToSectionId;
                if (scrollTo != null) {
                    fragment.scrollToItem(ScrollToItemActionData(scrollTo));
                }
            }
        }
        val model = fragment.getViewModel();
        if (model != null) {
            val cartData = updateCartData.cartData!!;
            val cartRepo = model.cartRepo;
            val cartConfigMode = model.cartConfigMode;
            // A background load that was never opened through a view-cart click only logs the
            // elapsed time; for example, a request triggered at 1000 ms and rendered at 1450 ms
            // sends "450".
            if (cartData.cartMode != CartMode.FOREGROUND && cartRepo.viewCartClickTimestamp == 0L) {
                try {
                    AnalyticsTracker.trackEvent("O2BgCartPageLoaded", cartRepo.resId.toString(), (System.currentTimeMillis() - cartData.requestTriggerTimestamp).toString());
                } catch (e: Exception) {
                    // A tracking failure is logged, and the render steps below still run.
                    CartRepoImpl.logTrackingError("O2BgCartPageLoaded", e);
                }
            } else {
                if (cartRepo.viewCartClickTimestamp != 0L) cartRepo.viewCartClickTimestamp else cartData.requestTriggerTimestamp;
                // A view-cart click while the cart was loading in the background counts as a concurrent load
                cartRepo.onCartPageLoaded(cartData,
                        if (cartRepo.viewCartClickTimestamp != 0L && cartData.cartMode == CartMode.BACKGROUND)
                            CartPageLoadCallType.CONCURRENT else cartData.cartPageLoadCallType, cartConfigMode);
                // Clearing the click timestamp makes the next update count as a fresh load rather
                // than one started by this click.
                cartRepo.viewCartClickTimestamp = 0L;
            }
        }
        fragment.onCartRendered();
        fragment.updateCartViews();
        // Timed-offer data comes from the view model's current update, which need not be the
        // update passed in.
        val savingsData = fragment.getViewModel()?.updateCartLiveData?.value?.cartData?.savingsData;
        val timedOfferData = savingsData?.timedOfferData;
        val timedOfferId = timedOfferData?.id;
        if (timedOfferId != null) {
            val repo = fragment.getViewModel()?.cartRepo;
            val timedOfferHelper = repo?.timedOfferHelper;
            if (timedOfferHelper != null) {
                val onTickLambda = StartTimedOffersTimerTickLambda(fragment);
                val offerEndTimes = timedOfferHelper.offerEndTimes;
                // An offer with no recorded end time falls back to 0, which fails the active check
                // below.
                val endTime: Long = offerEndTimes[timedOfferId] ?: 0L;
                // The timer only runs for a known offer that has not ended yet
                val isOfferActive = timedOfferHelper.timedOffers[timedOfferId] != null
                        && (offerEndTimes[timedOfferId] ?: 0L) > System.currentTimeMillis();
                val activeEndTime = if (isOfferActive) endTime else null;
                if (activeEndTime != null) {
                    val remainingMillis = activeEndTime - System.currentTimeMillis();
                    // For example, an end time of 10000 ms with the clock at 7000 ms starts a 3000
                    // ms timer; a value that reached zero between the two clock reads starts
                    // nothing.
                    if (remainingMillis > 0L) {
                        // The old timer is cancelled first so that the helper has only one
                        // countdown ticking at a time.
                        timedOfferHelper.countDownTimer?.cancel();
                        timedOfferHelper.countDownTimer = null;
                        timedOfferHelper.countDownTimer = TimedOfferTimer(remainingMillis, timedOfferHelper, timedOfferId, onTickLambda).start();
                    }
                }
            }
        }
    }
}
