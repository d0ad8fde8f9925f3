package com.library.zomato.ordering.dine.tableReview.domain

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewPageModel
import com.library.zomato.ordering.menucart.models.CallServerStates

/**
 * The table review page's state ([pageModel]); [onPaymentSuccess] runs when the bus reports a paid order,
 * and [callServerState] holds the last state of the call-the-waiter button.
 */
class DineTableReviewViewModelImpl(
    val onPaymentSuccess: () -> Unit = {}
) : ViewModel(), DineTableReviewViewModel {

    val pageModel = MutableLiveData<DineTableReviewPageModel>()
    val callServerState = MutableLiveData<CallServerStates>()

    override fun handleCallServerStates(state: CallServerStates) {
        callServerState.value = state
    }
}
