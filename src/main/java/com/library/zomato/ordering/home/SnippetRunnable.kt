/*
 * Runnable whose kind selects one of two jobs; target, owner and extra are cast to that job's
 * types only when it runs, so a mismatched kind throws then. Kind 0 marks a progressive image as
 * loading, refreshes the home list and schedules a delayed follow-up. Any other kind measures how
 * much of a Crystal offer coupon falls outside a band around size.y and on screen, and sends the
 * hidden share to analytics as a percentage string.
 */
package com.library.zomato.ordering.home

import android.graphics.Point
import com.zomato.crystal.communicator.AnalyticsService
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import kotlin.math.abs

class SnippetRunnable(
    val target: Any?,
    val kind: Int,
    val owner: Any?,
    val extra: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val snippetData = target as V2ImageTextSnippetDataType17
                val homeListFragment = owner as HomeListFragment
                val state = extra as ProgressiveImageView.Status

                // Skipped when progressiveImageData is null, though the list is still refreshed
                // and the follow-up still scheduled.
                snippetData.progressiveImageData?.loadingState = ProgressiveImageView.Status.LOADING
                homeListFragment.refreshList()
                // state is passed on unchanged; the delay is the image animation length plus one
                // second, and nothing is scheduled when handler is null.
                homeListFragment.handler?.postDelayed(
                    ProgressiveImageRunnable(snippetData, 0, state, homeListFragment),
                    ProgressiveImageView.ANIMATION_DURATION + 1000L
                )
            }
            else -> {
                with(target as CrystalTopFragmentV2) {
                    val holder = owner as CrystalOfferSnippetViewHolder
                    val size = extra as Point

                    // Half the polyline width, or 0 when the view model or value is missing, sets
                    // a band from size.y - offset to size.y + offset used by the height checks.
                    val parentHeightOffset = (viewModel?.getPolyLineWidth()?.value ?: 0) / 2

                    var widthIntersection = 0

                    /**
                     * Coupon Snippet height and width with Extra Margin
                     */
                    val couponHeightWithMargin = (holder.height + holder.imageViewHeight)
                    // Width of the coupon inside the screen: with screen 1080, x 900 and width 300
                    // it is 1080 - 900 = 180; a coupon fully off either side gives 0.
                    val couponWidthWithMargin = if (holder.x + holder.width > AtomicViewUtils.getScreenWidth()) {
                        /**
                         * In case if Left of Coupon Snippet is Inside
                         */
                        if (holder.x < AtomicViewUtils.getScreenWidth()) AtomicViewUtils.getScreenWidth() - holder.x.toInt() else widthIntersection
                    } else if (holder.x < 0) {
                        /***
                         * In case if left of Offer Snippet is outside Screen but intersecting
                         */
                        if (holder.x + holder.width > 0) {
                            holder.width - abs(holder.x).toInt()
                        } else widthIntersection
                    } else holder.width

                    // With size.y 1000, offset 5, y 900 and total height 200 this is 1005 - 900 =
                    // 105; a coupon starting at or below 1005 gives 0, and one lying fully between
                    // 995 and 1005 counts whole.
                    val heightIntersection =
                        if (holder.y + couponHeightWithMargin > size.y + parentHeightOffset) {
                            /**
                             * In case if Top of Coupon Snippet is Inside
                             */
                            if (holder.y < size.y + parentHeightOffset) (size.y + parentHeightOffset - holder.y).toInt() else 0
                        } else if (holder.y < size.y - parentHeightOffset) {
                            /***
                             * In case if Top of Offer Snippet is outside Screen but intersecting
                             */
                            if (holder.y + couponHeightWithMargin > size.y - parentHeightOffset) (holder.y + couponHeightWithMargin).toInt() - (size.y - parentHeightOffset) else 0
                        } else couponHeightWithMargin

                    val totalCouponAreaOutsideCardArea =
                        couponWidthWithMargin * heightIntersection

                    // The full area uses holder.width rather than the clipped width, so parts cut
                    // off at the screen sides count as hidden.
                    val totalCouponArea = couponHeightWithMargin * holder.width
                    val couponAreaHiddenInSafeArea =
                        totalCouponArea - totalCouponAreaOutsideCardArea

                    // "-1.0" is sent when the computation throws, and the catch logs the
                    // denominator.
                    var percentageAreaHidden = "-1.0"
                    try {
                        // With width 200 and total height 100 the area is 20000; with all 200
                        // visible and a height intersection of 50, 10000 counts as outside and
                        // 10000 as hidden, giving "50.0".
                        percentageAreaHidden =
                            ((couponAreaHiddenInSafeArea / (holder.width * couponHeightWithMargin).toFloat()) * 100).toString()
                    } catch (e: Exception) {
                        AtomicLibInit.logMessage("calculated coupon area is : " + (holder.width * couponHeightWithMargin).toFloat())
                    }

                    // The event carries the snippet id and the percentage string, with every other
                    // optional slot null.
                    AnalyticsService.AnalyticsServiceHelper.trackEvent(
                        OrderTrackingSDK.analyticsService(),
                        "O2CrystalCouponsInSafeAreaEvent",
                        holder.snippetId,
                        percentageAreaHidden,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        1016
                    )
                }
            }
        }

    }

}
