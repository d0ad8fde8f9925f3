/*
 * Fills the payment page header row from its view model: the overrides pick the title and subtitle
 * and give no click listener, and setData stores the model as the row's viewModel.
 */
package com.library.zomato.ordering.databinding

import android.view.View
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.PaymentPageHeaderViewModel
import com.zomato.ui.android.databinding.TitleRowBinding

/** The payment_page_header_layout row: the header's title and subtitle. */
class PaymentPageHeaderLayoutBinding(root: View) : TitleRowBinding<PaymentPageHeaderViewModel>(root) {
    override fun titleOf(viewModel: PaymentPageHeaderViewModel) = viewModel.title

    override fun subtitleOf(viewModel: PaymentPageHeaderViewModel) = viewModel.subtitle

    override fun clickListenerOf(viewModel: PaymentPageHeaderViewModel): View.OnClickListener? = null

    fun setData(data: PaymentPageHeaderViewModel) {
        viewModel = data
    }

    companion object {
        /**
         * Builds a new binding on every call, with no lookup or cast.
         */
        @JvmStatic
        fun bind(view: View) = PaymentPageHeaderLayoutBinding(view)
    }
}
