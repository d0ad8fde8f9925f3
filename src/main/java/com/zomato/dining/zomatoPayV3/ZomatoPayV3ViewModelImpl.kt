/*
 * Loads the pay-at-restaurant cart page and routes the page's actions. loadPage sends the starting
 * parameters through a LatestCallLoader, whose data, loading and error become this model's live
 * data. Clicks whose action type is ACTION_PAY, along with checkout and cart taps, pay through the
 * shared ZomatoPayV3CartViewModelImpl; other actions go out on actionLD. The constructor hands
 * this model to the cart model as its networkProvider.
 */
package com.zomato.dining.zomatoPayV3

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.LatestCallLoader
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3HeaderData
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3InitModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData

/**
 * Loads the cart page of [initModel]'s parameters; an answer whose status is not "success" posts
 * [errorLD]. The bill is paid by [cartViewModel], whose failures [paymentFailureLD] shows.
 */
class ZomatoPayV3ViewModelImpl(
    private val initModel: ZomatoPayV3InitModel?,
    private val api: ZomatoPayV3Api,
    private val cartViewModel: ZomatoPayV3CartViewModelImpl
) : ViewModel(), ZomatoPayV3ViewModel {

    /**
     * The cart model is passed in rather than made here, so the page and this model share one cart
     * and one payment.
     */
    class Factory(private val initModel: ZomatoPayV3InitModel?, private val cartViewModel: ZomatoPayV3CartViewModelImpl) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ZomatoPayV3ViewModelImpl(initModel, RetrofitHelper.createService(ZomatoPayV3Api::class.java, "DiningSdk"), cartViewModel) as T
    }

    /**
     * The first lambda decides that an answer counts as loaded only with status "success", and the
     * second supplies the error text from the answer's message.
     */
    private val loader = LatestCallLoader<ZomatoPayV3CartPageResponse>({ it.status == "success" }, { it.message })
    override val pageLD: LiveData<ZomatoPayV3CartPageResponse> = loader.data
    override val loadingLD: LiveData<Boolean> = loader.loading
    override val errorLD: LiveData<String?> = loader.error
    private val _actionLD = SingleLiveEvent<ActionItemData?>()
    override val actionLD: LiveData<ActionItemData?> = _actionLD
    /**
     * The same live data object as the cart model's, so failures set or cleared there show here.
     */
    override val paymentFailureLD: LiveData<PaymentFailureData?> = cartViewModel.paymentFailureLD

    init {
        // Fills the cart model's lateinit networkProvider; reading it before this model exists
        // would throw.
        cartViewModel.networkProvider = this
    }

    override fun loadPage() {
        val params = LinkedHashMap<String, String>()
        // Built the same way as in placeOrder: null keys or values are skipped, and the rest
        // become strings.
        initModel?.params?.forEach { (k, v) -> if (k != null && v != null) params[k.toString()] = v.toString() }
        loader.load(api.fetchCart(params))
    }

    override fun handleClickAction(clickAction: ActionItemData?, amount: String?, postbackParams: String?) {
        // A null action does nothing; a non-null amount is stored even for actions that are not
        // payments, while a null one keeps the earlier amount.
        clickAction ?: return
        if (amount != null) cartViewModel.amount = amount
        // Only the pay action type starts a payment; every other action goes to the page on
        // actionLD.
        if (clickAction.actionType == ACTION_PAY) pay() else _actionLD.value = clickAction
    }

    override fun onRetryClicked() = loadPage()

    override fun onNoInternetClicked() = loadPage()

    override fun retryPayment() = cartViewModel.retryPayment()

    override fun resetPaymentState() = cartViewModel.clearErrors()

    override fun onCheckoutClicked() = pay()

    override fun onCartClicked() = pay()

    /**
     * Subject to placeOrder's guards, so taps during a running payment or while placing orders is
     * off are ignored.
     */
    private fun pay() = cartViewModel.placeOrder()

    override fun getHeaderData(): ZomatoPayV3HeaderData? = pageLD.value?.header

    override fun getRibbonData(): ZomatoPayV3CartPageResponse.RibbonData? = pageLD.value?.ribbonData

    /**
     * True before the page loads, and also when it loads with no results or an empty list.
     */
    override fun isCartEmpty(): Boolean = pageLD.value?.results.isNullOrEmpty()

    override fun shouldShowPayButton(): Boolean = pageLD.value != null

    override fun shouldHideCartButton(): Boolean = pageLD.value == null

    override fun getCartRepo(): ZomatoPayV3CartRepo = cartViewModel.cartRepo

    /**
     * For example, a "res_id" of 123 gives 123, while a missing or non-numeric one gives 0.
     */
    override fun getResId(): Int = initModel?.params?.get("res_id")?.toString()?.toIntOrNull() ?: 0

    override fun onCleared() {
        // Cancels the page load that is under way, so its answer is not delivered after the model
        // is cleared.
        loader.cancel()
    }

    companion object {
        /** The action type of the page's pay button. */
        const val ACTION_PAY = "zpay_make_payment"
    }
}
