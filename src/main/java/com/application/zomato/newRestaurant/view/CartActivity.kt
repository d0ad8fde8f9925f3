/*
 * Cart screen that, on back press, can open the restaurant's menu instead of simply closing. This
 * happens when the query parameter "should_open_menu" allows it and a non-zero restaurant id is
 * known. The fulfillment, scheduling and flow-type parameters are passed to the menu, the cart
 * fragment's repository job is cancelled, and the cart finishes. Selection changes recolour the
 * status bar.
 */
package com.application.zomato.newRestaurant.view

import android.os.Bundle
import com.application.zomato.R
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.views.CartFullPageFragment
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.performance.monitoring.JankReport
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils

@JankReport(reportJank = true)
class CartActivity : ResMenuCartActivity() {
    override fun onSelectionChanged(isSelected: Boolean, num: Int?) {
        // With a null colour the status bar is left unchanged.
        if (num != null) {
            ViewUtils.setStatusBarColor(this, num)
            StatusBarUtils.applyStyle(this)
        }
    }

    override fun onBackPressed() {
        val map = NetworkUtils.getQueryMap(resMenuInitModel?.queryParams)
        // A missing key counts as "true", so the menu opens unless the parameter says otherwise.
        val str = map["should_open_menu"] ?: "true"
        if (str == "true" && resMenuInitModel?.resId != null && resMenuInitModel?.resId != 0) {
            val fullPagePopupExtras = Bundle()
            // Carries the cart's fulfillment type, scheduling info and flow type over to the menu
            var flowParams = menuCartInitModel?.extraQueryParams?.get("fulfillment_type")
                ?.takeIf { it.isNotEmpty() }
                ?.let { "fulfillment_type=$it&" } ?: ""
            menuCartInitModel?.extraQueryParams?.get("scheduling_info")
                ?.takeIf { it.isNotEmpty() }
                ?.let { flowParams = "${flowParams}scheduling_info=$it&" }
            val flowType = NetworkUtils.getQueryMap(resMenuInitModel?.queryParams)["flow_type"]
            // Example: fulfillment_type "delivery", scheduling_info "s1" and flow_type "f" give
            // "fulfillment_type=delivery&scheduling_info=s1&flow_type=f".
            fullPagePopupExtras.putString(ZUtil.KEY_QUERY_PARAMS, if (flowType != null) "${flowParams}flow_type=$flowType" else flowParams)
            startActivity(ResMenuCartActivity.createIntent(this, fullPagePopupExtras, resMenuInitModel?.resId!!, ResMenuInitModel.Flow.MENU, null))
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            // Only the top fragment is checked; if it is not a CartFullPageFragment, no job is
            // cancelled.
            val cartFullPageFragment = supportFragmentManager.fragments.lastOrNull() as? CartFullPageFragment
            cartFullPageFragment?.viewModel?.repository?.job?.cancel(null)
            finish()
            return
        }
        // Plain back handling when the menu redirect does not apply.
        super.onBackPressed()
    }

    companion object
}
