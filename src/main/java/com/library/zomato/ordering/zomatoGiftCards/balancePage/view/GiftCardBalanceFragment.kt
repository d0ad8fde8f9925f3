package com.library.zomato.ordering.zomatoGiftCards.balancePage.view

import androidx.fragment.app.viewModels
import com.library.zomato.ordering.utils.OrderingListingFragment
import com.library.zomato.ordering.zomatoGiftCards.balancePage.viewModel.GiftCardBalanceViewModel

/** The gift card balance page: the rows its view model loads, refreshed by a pull. */
class GiftCardBalanceFragment : OrderingListingFragment() {

    val viewModelLazy: Lazy<GiftCardBalanceViewModel> = viewModels { GiftCardBalanceViewModel.Factory() }

    override fun listingViewModel() = viewModelLazy.value

    override fun refresh(firstLoad: Boolean) {
        if (firstLoad) {
            viewModelLazy.value.loadData()
        } else {
            adapter?.clearItems()
            viewModelLazy.value.onPullToRefresh()
        }
    }
}
