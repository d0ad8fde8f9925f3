package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import kotlinx.coroutines.Job

/**
 * The cart of the cart page: how it is shown ([cartMode]), where it was opened from
 * ([cartSource]), the params the next cart call posts, the gold plan added to the order and the
 * special instruction for the restaurant.
 */
class CartRepoImpl(var cartMode: CartMode) {

    var cartSource: String? = null
    var additionalPostbackParams: String? = null
        private set
    var cartPostParams: String? = null
        private set
    var goldPlanResult: GoldPlanResult? = null
    /** The instruction for the restaurant sent with the order. */
    var specialInstruction: String? = null

    fun setAdditionalPostbackParams(params: String?) {
        additionalPostbackParams = params
    }

    fun updateCartPostParams(params: String?) {
        cartPostParams = params
    }

    /** The cart call in flight, cancelled when the page goes away. */
    var job: Job? = null

    /** The last order placed from this cart. */
    var makeOnlineOrderResponse: MakeOnlineOrderResponse? = null
    val orderResponseLiveData = MutableLiveData<NetworkResource<MakeOnlineOrderResponse>>()

    /** A fresh cart is wanted: the call in flight is dropped. */
    fun fetchCart() {
        job?.cancel()
    }
}
