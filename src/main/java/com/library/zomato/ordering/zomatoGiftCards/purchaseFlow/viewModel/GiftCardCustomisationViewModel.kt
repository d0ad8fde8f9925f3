package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCardRequestData

/** Holds the gift card being customised: the choices made so far. */
class GiftCardCustomisationViewModel(initModel: GiftCardRequestData?) : ViewModel() {

    class Factory(private val initModel: GiftCardRequestData?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = GiftCardCustomisationViewModel(initModel) as T
    }

    private val requestData: GiftCardRequestData = initModel ?: GiftCardRequestData()

    /** The card, amount and message chosen so far (one object, updated in place). */
    fun getRequestData(): GiftCardRequestData = requestData
}
