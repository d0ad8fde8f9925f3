/*
 * The serialized init model in the arguments picks the page type, and that type fixes which
 * history list the view model loads. The listing base class drives loads through refresh, and the
 * refresh handler's callback reloads without a loader.
 */
package com.library.zomato.ordering.order.history

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.library.zomato.ordering.utils.OrderingListingFragment

/** The user's past orders (all, or the favourite ones), as the home's order history tab shows them. */
class OrderHistoryFragment : OrderingListingFragment(), OrderHistoryRefreshHandler.RefreshListener {

    /**
     * Each read parses the arguments again; a missing or wrong-typed value falls back to the
     * default model, which lists all orders.
     */
    private val initModel: OrderHistoryInitModel
        get() = arguments?.getSerializable(KEY_INIT_MODEL) as? OrderHistoryInitModel ?: OrderHistoryInitModel()

    /**
     * The factory reads initModel only when the view model is first created, so the arguments must
     * be set before then.
     */
    private val historyViewModel: OrderHistoryViewModel by viewModels { OrderHistoryViewModel.Factory(initModel.pageType) }

    override fun listingViewModel() = historyViewModel

    override fun refresh(firstLoad: Boolean) = historyViewModel.fetchOrders(showLoader = firstLoad)

    override fun refreshOrders() = refresh(false)

    companion object {
        const val KEY_INIT_MODEL = "init_model"

        @JvmStatic
        fun newInstance(initModel: OrderHistoryInitModel) = OrderHistoryFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_INIT_MODEL, initModel) }
        }
    }
}
