/*
 * Routes one LiveData observer to one of two handlers chosen by kind, casting owner, liveData and
 * the incoming value to the types that handler needs.
 */
package com.application.zomato.zomatoPayV3

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.library.zomato.ordering.fullScreenVideoType1.data.models.FullScreenVideoPageData
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoPlayer0ViewModel
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import com.zomato.dining.zomatoPayV3.ZomatoPayV3CartViewModelImpl

class CartLiveDataObserver(val kind: Int, val owner: Any, val liveData: Any) :
    Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Kind 0 serves the cart view model: it posts payment status 1, forwards a non-null,
        // non-empty error string to errorMessage, then posts null to the mediator. Every other
        // kind hands the value to the video fragment's handlePageData.
        when (kind) {
            0 -> {
                // If owner, liveData or value does not match the chosen kind, these casts fail
                // with a ClassCastException.
                val vm = owner as ZomatoPayV3CartViewModelImpl
                val mediator = liveData as MediatorLiveData<Any?>
                val finalError = value as String?

                vm.paymentStatus.postValue(1)
                finalError?.takeIf { it.isNotEmpty() }?.let {
                    vm.errorMessage.postValue(it)
                }
                mediator.postValue(null)
            }
            else -> {
                FullScreenVideoPlayer0Fragment.handlePageData(
                    owner as FullScreenVideoPlayer0Fragment,
                    liveData as FullScreenVideoPlayer0ViewModel,
                    value as FullScreenVideoPageData
                )
            }
        }
    }
}
