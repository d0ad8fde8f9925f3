/*
 * Lists the user's gift card orders through a view model created in onCreate from its own factory.
 * A first load asks for a NORMAL request, and every later refresh asks for a PULL_TO_REFRESH one.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.utils.OrderingListingFragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel.GiftCardOrderHistoryViewModel
import com.zomato.android.zcommons.baseClasses.RequestType

/** The gift cards the user bought: the rows its view model loads, refreshed by a pull. */
class GiftCardOrderHistoryFragment : OrderingListingFragment() {

    var viewModel: GiftCardOrderHistoryViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, GiftCardOrderHistoryViewModel.Factory())[GiftCardOrderHistoryViewModel::class.java]
    }

    /**
     * This throws if it is called before onCreate has created the view model.
     */
    override fun listingViewModel() = viewModel!!

    override fun refresh(firstLoad: Boolean) {
        // Before onCreate, the null view model makes this call do nothing.
        viewModel?.fetchOrders(if (firstLoad) RequestType.NORMAL else RequestType.PULL_TO_REFRESH)
    }

    companion object {
        @JvmStatic
        fun newInstance(): GiftCardOrderHistoryFragment = GiftCardOrderHistoryFragment()
    }
}
