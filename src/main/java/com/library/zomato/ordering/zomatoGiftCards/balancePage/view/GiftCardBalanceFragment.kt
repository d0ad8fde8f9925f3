package com.library.zomato.ordering.zomatoGiftCards.balancePage.view

import android.view.View
import androidx.fragment.app.viewModels
import com.application.zomato.R
import com.library.zomato.ordering.utils.OrderingListingFragment
import com.library.zomato.ordering.zomatoGiftCards.balancePage.viewModel.GiftCardBalanceViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData
import com.zomato.ui.lib.utils.SwipeRefreshLayout

/** The gift card balance page: the rows its view model loads, refreshed by a pull. */
class GiftCardBalanceFragment : OrderingListingFragment() {

    /** The host page's header, which shows the page's title and its first button. */
    interface Interaction {
        fun setupButton(buttonData: ButtonData)
        fun setupTitle(title: TextData?)
    }

    val viewModelLazy: Lazy<GiftCardBalanceViewModel> = viewModels { GiftCardBalanceViewModel.Factory() }

    val interaction: Interaction? get() = activity as? Interaction
    val swipeRefreshLayout: SwipeRefreshLayout? get() = view?.findViewById(R.id.gift_card_list_refresh)
    val progressView: View? get() = view?.findViewById(R.id.gift_card_list_progress)

    @Suppress("UNCHECKED_CAST")
    val nitroOverlay: NitroOverlay<NitroOverlayData>?
        get() = view?.findViewById<View>(R.id.gift_card_list_overlay) as NitroOverlay<NitroOverlayData>?

    override fun listingViewModel() = viewModelLazy.value

    override fun refresh(firstLoad: Boolean) {
        if (firstLoad) {
            viewModelLazy.value.loadData()
        } else {
            adapter?.clearData()
            viewModelLazy.value.onPullToRefresh()
        }
    }

    /** The page's transaction tabs (e.g. credits and debits), as the page last sent them. */
    var transactionTabs: TransactionTabsData? = null

    companion object {
        @JvmStatic
        fun onTransactionTabsChanged(data: TransactionTabsData?, fragment: GiftCardBalanceFragment) {
            fragment.transactionTabs = data
        }
    }
}
