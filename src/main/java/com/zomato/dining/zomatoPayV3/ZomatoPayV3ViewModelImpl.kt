package com.zomato.dining.zomatoPayV3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.LatestCallLoader
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3HeaderData
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3InitModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData

/**
 * Loads the cart page of [initModel]'s parameters; an answer whose status is not "success" posts
 * [errorLD]. Paying goes through the payments stand-in, which answers unpaid: each payment posts
 * [paymentFailureLD].
 */
class ZomatoPayV3ViewModelImpl(
    private val initModel: ZomatoPayV3InitModel?,
    private val api: ZomatoPayV3Api
) : ViewModel(), ZomatoPayV3ViewModel {

    class Factory(private val initModel: ZomatoPayV3InitModel?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ZomatoPayV3ViewModelImpl(initModel, RetrofitHelper.createService(ZomatoPayV3Api::class.java, "DiningSdk")) as T
    }

    private val loader = LatestCallLoader<ZomatoPayV3CartPageResponse>({ it.status == "success" }, { it.message })
    override val pageLD: LiveData<ZomatoPayV3CartPageResponse> = loader.data
    override val loadingLD: LiveData<Boolean> = loader.loading
    override val errorLD: LiveData<String?> = loader.error
    private val _actionLD = MutableLiveData<ActionItemData?>()
    override val actionLD: LiveData<ActionItemData?> = _actionLD
    private val _paymentFailureLD = MutableLiveData<PaymentFailureData?>()
    override val paymentFailureLD: LiveData<PaymentFailureData?> = _paymentFailureLD

    /** The amount typed for the bill, sent with the payment. */
    var amount: String? = null
        private set

    override fun loadPage() {
        val params = LinkedHashMap<String, String>()
        initModel?.params?.forEach { (k, v) -> if (k != null && v != null) params[k.toString()] = v.toString() }
        loader.load(api.fetchCart(params))
    }

    override fun handleClickAction(clickAction: ActionItemData?, amount: String?, postbackParams: String?) {
        clickAction ?: return
        if (amount != null) this.amount = amount
        if (clickAction.actionType == ACTION_PAY) pay() else _actionLD.value = clickAction
    }

    override fun onRetryClicked() = loadPage()

    override fun onNoInternetClicked() = loadPage()

    override fun retryPayment() = pay()

    override fun resetPaymentState() {
        _paymentFailureLD.value = null
    }

    override fun onCheckoutClicked() = pay()

    override fun onCartClicked() = pay()

    /** The payments stand-in answers unpaid: the payment ends in a failure the page shows. */
    private fun pay() {
        _paymentFailureLD.value = PaymentFailureData(
            title = PAYMENT_FAILED_TITLE,
            message = PAYMENT_FAILED_MESSAGE,
            buttonText = RETRY_TEXT
        )
    }

    override fun getHeaderData(): ZomatoPayV3HeaderData? = pageLD.value?.header

    override fun getRibbonData(): ZomatoPayV3CartPageResponse.RibbonData? = pageLD.value?.ribbonData

    override fun isCartEmpty(): Boolean = pageLD.value?.results.isNullOrEmpty()

    override fun shouldShowPayButton(): Boolean = pageLD.value != null

    override fun shouldHideCartButton(): Boolean = pageLD.value == null

    private val cartRepo = ZomatoPayV3CartRepo(initModel)

    override fun getCartRepo(): ZomatoPayV3CartRepo = cartRepo

    override fun getResId(): Int = initModel?.params?.get("res_id")?.toString()?.toIntOrNull() ?: 0

    override fun onCleared() {
        loader.cancel()
    }

    companion object {
        /** The action type of the page's pay button. */
        const val ACTION_PAY = "zpay_make_payment"
        const val PAYMENT_FAILED_TITLE = "Payment failed"
        const val PAYMENT_FAILED_MESSAGE = "Your payment could not be completed. Any amount deducted will be refunded."
        const val RETRY_TEXT = "Retry"
    }
}
