/*
 * Runs one of five tasks chosen by an integer code, casting target and payload to the classes that
 * branch expects. Code 1 scrolls an NPS review page to a review item, 4 sends an app request
 * metric event, and 5 scrolls a tab layout toward the selected tab. Code 6 opens an add-on
 * recommendation sheet, and any other code resizes a NoneEligibleFragment bottom sheet. A code
 * paired with the wrong argument classes fails with ClassCastException. Codes 6 and the default do
 * nothing unless the fragment is added and its activity is alive.
 */
package androidx.camera.core

import android.view.View
import com.application.zomato.R
import com.application.zomato.npsreview.view.NpsReviewPageItemsFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.AppRequestMetric
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.zomato.library.mediakit.reviews.writereview.view.ReviewItemView
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment

/**
 * Runs one of several posted tasks, selected by [taskType], with [target] and [payload] as its arguments.
 */
class PayloadTaskRunnable(val taskType: kotlin.Int, val target: kotlin.Any, val payload: kotlin.Any) : java.lang.Runnable {
  override public fun run() {
    when (taskType) {
      1 ->  {
        val target = target as NpsReviewPageItemsFragment
        val payload = payload as ReviewItemView
        val scrollView = target.binding.scrollView
        NpsReviewPageItemsFragment.scrollToView(scrollView, payload)
      }
      4 ->  {
        val target = target as AppRequestMetric
        val payload = payload as kotlin.String
        // Errors from serializing or sending the metric are logged rather than propagated out of
        // run().
        try {
          Jumbo.sendEvent(
              "app_request_metrics",
              payload,
              JumboHelper.serialize(
                  target
              )
          )
        }
        catch (t: kotlin.Throwable) {
          Jumbo.logError(t)
        }
      }
      5 ->  {
        val target = target as CartOosRecommendationFragment
        val payload = payload as kotlin.jvm.internal.Ref.IntRef
        val selectedTabPosition: kotlin.Int = payload.element
        val toolbarTabLayout = target.tabLayout
        if (toolbarTabLayout != null) {
          // Sums the measured widths of the tabs before the selected one, then subtracts size50.
          // With tabs 100 and 120 px wide, selected index 2 and size50 at 50 px, this gives
          // scrollTo(170). A missing or unmeasured tab adds 0, and index 0 yields a negative x.
          var scrollPosition: kotlin.Int = 0
          for (i in 0..selectedTabPosition -1) {
            val toolbarTabLayout2 = target.tabLayout
            scrollPosition += (if (toolbarTabLayout2 != null) toolbarTabLayout2.getTabAt(
                i
            )?.view?.measuredWidth ?: 0 else 0)
          }
          scrollPosition -= target.getResources().getDimensionPixelSize(R.dimen.size50)
          target.tabLayout?.scrollTo(
              scrollPosition,
              0
          )
        }
      }
      6 ->  {
        val target = target as MenuSearchFragment
        val payload = payload as OpenAddOnRecommendationModel
        val anyFragment = target.takeIf { it.isAdded }
        if (anyFragment != null) {
          val activity = anyFragment.getActivity()
          if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // The sheet is shown on the child fragment manager under a fixed tag.
            AddOnRecommendationFragment.newInstance(
                payload
            ).show(
                anyFragment.getChildFragmentManager(),
                "AddOnRecommendationFragment"
            )
          }
        }
      }
      else ->  {
        val target = target as NoneEligibleFragment
        val payload = payload as View
        val anyFragment = target.takeIf { it.isAdded }
        if (anyFragment != null) {
          val activity = anyFragment.getActivity()
          if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // The height is heightRatio (0.25 when absent) times the screen height, plus the
            // footer's measured height. For example, a 2000 px screen, no ratio and a 100 px
            // footer give 600.
            val newHeight = ((target.bottomSheetData?.heightRatio ?: 0.25) * anyFragment.getResources().getDisplayMetrics().heightPixels).toInt() + (target.footerView?.measuredHeight ?: 0)
            // The payload's parent must be a View carrying a BottomSheetBehavior. The peek height
            // is applied without animation.
            BottomSheetBehavior.from(payload.getParent() as View).setPeekHeight(
                newHeight,
                false
            )
            val layoutParams = payload.getLayoutParams()
            // Layout params are reassigned only when the height actually differs, so an unchanged
            // height causes no new layout pass.
            if (layoutParams != null && layoutParams.height != newHeight) {
              layoutParams.height = newHeight
              payload.setLayoutParams(
                  layoutParams
              )
            }
          }
        }
      }
    }
  }
}
