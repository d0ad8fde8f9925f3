package com.daldelia.quickdelivery.ui.screens.cancelorder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.network.Resource

/** The cancel-order sheet's state: the running or last cancel request for the order. */
class CancelOrderViewModel(private val repository: CancelOrderRepository) : ViewModel() {

    private val cancelResult = MediatorLiveData<Resource<CancelOrderRepository.CancelOrderResponse>>()
    val cancelResultLiveData: LiveData<Resource<CancelOrderRepository.CancelOrderResponse>> = cancelResult

    /** Ignored while a request for the order is still running. */
    fun cancelOrder(orderId: String?) {
        if (cancelResult.value?.status == Resource.Status.LOADING) return
        val source = repository.cancelOrder(orderId)
        cancelResult.addSource(source) {
            cancelResult.value = it
            if (it.status != Resource.Status.LOADING) cancelResult.removeSource(source)
        }
    }
}
