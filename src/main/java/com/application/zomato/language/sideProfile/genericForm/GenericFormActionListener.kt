package com.application.zomato.language.sideProfile.genericForm

import android.view.View
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity

/**
 * A click listener serving several hosts; [branch] picks what a click does, and each branch casts
 * [host] to its fixed type.
 */
class GenericFormActionListener(val host: Any, val branch: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (branch) {
            16 -> {
                (host as OrderSummaryActivity).onBackPressed()
            }
        }
    }
}
