package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.utils.OrderingListingViewModel
import com.zomato.android.zcommons.genericlisting.repo.GenericListingRepositoryImpl
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The gift card landing page: its title, rows and buy button, loaded from the server ([PAGE_URL]). */
class GiftCardLandingPageViewModel(repo: GenericListingRepositoryImpl) : OrderingListingViewModel(repo) {

    /** The page's buy button. */
    val buttonData: LiveData<ButtonData?> get() = bottomButtonLD

    companion object {
        const val PAGE_URL = "gift_card/landing_page"
    }
}
