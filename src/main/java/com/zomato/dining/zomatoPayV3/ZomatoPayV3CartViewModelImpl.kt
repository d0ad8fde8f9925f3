/*
 * Pays the bill of the pay-at-restaurant cart and holds the cart page's live state. Placing an
 * order builds the request from the page's starting parameters, the typed amount and the promo
 * parameters, and hands it to ZomatoPayV3PaymentHelper, which answers through onPaymentSuccess or
 * onPaymentFailure. A success is posted to paymentSuccessLD and a failure's message to
 * finalErrorLD; both are sources of paymentStatusLD. isPaymentInProgress and loadingLD together
 * make the model busy, and an action asked for while busy waits in pendingAction until a failure
 * or a loading change lets it run.
 */
package com.zomato.dining.zomatoPayV3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.feedingindia.cartPage.view.CartUiObserver
import com.application.zomato.zomatoPayV3.CartLiveDataObserver
import com.application.zomato.zomatoPayV3.ZomatoPayV3CartViewModel
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data.CommonSelectedPromoModel
import com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data.GenericPromoInitModel
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3InitModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.FormFieldData
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentHelperResult

/**
 * The bill of the pay-at-restaurant cart and its payment: placing the order pays [initModel]'s bill
 * (res_id, amount) through [ZomatoPayV3PaymentHelper]; a paid bill posts [resultBundleLD] with its
 * order id, a failed one [paymentFailureLD].
 */
class ZomatoPayV3CartViewModelImpl(
    private val initModel: ZomatoPayV3InitModel?,
    api: ZomatoPayV3Api
) : ViewModel(), ZomatoPayV3CartViewModel {

    /**
     * Returns this class whatever modelClass asks for, so the unchecked cast holds only when the
     * provider is asked for ZomatoPayV3CartViewModelImpl; the api is a Retrofit service made under
     * the "DiningSdk" name.
     */
    class Factory(private val initModel: ZomatoPayV3InitModel?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ZomatoPayV3CartViewModelImpl(initModel, RetrofitHelper.createService(ZomatoPayV3Api::class.java, "DiningSdk")) as T
    }

    /**
     * The helper is given this model as its callback while the fields below are still unset; its
     * constructor only stores the reference, and answers come only after placeOrder starts a
     * payment.
     */
    private val paymentHelper = ZomatoPayV3PaymentHelper(api, this)

    val cartRepo = ZomatoPayV3CartRepo(initModel)

    /** The page model that loads the cart page from the server; it hands itself over when it is made. */
    lateinit var networkProvider: ZomatoPayV3ViewModel

    /** Applies a changed line to [cartRepo]. */
    val itemUpdateHelper = ZomatoPayV3ItemUpdateHelper()

    /** An action asked for while the cart was busy; it runs once the cart has been updated. */
    var pendingAction: ActionItemData? = null

    /** The amount typed for the bill; without one the bill's amount is the cart's. */
    var amount: String? = null

    /**
     * Null until the server has accepted a payment and given an id; each new payment sets it back
     * to null first.
     */
    val orderId: String?
        get() = paymentHelper.orderId

    /**
     * onPaymentSuccess only posts here; the observer that paymentStatusLD attaches in init then
     * handles the result.
     */
    private val paymentSuccessLD = SingleLiveEvent<PaymentHelperResult>()

    /** The message of a payment that ended failed (the final error). */
    private val finalErrorLD = SingleLiveEvent<String?>()
    /**
     * Holds the last failure until a new payment starts or clearErrors runs, both of which set it
     * back to null.
     */
    val paymentFailureLD = MutableLiveData<PaymentFailureData?>()

    override val showToastLD = SingleLiveEvent<String>()
    override val rvItemsLD: LiveData<Pair<List<UniversalRvData>, Boolean>> = MutableLiveData()
    override val resultBundleLD = SingleLiveEvent<Bundle>()
    override val successLD = SingleLiveEvent<Boolean>()
    override val loadingLD = SingleLiveEvent<Boolean>()
    override val promoLD = SingleLiveEvent<Boolean>()
    override val totalLD = MutableLiveData<Double?>()
    override val promoInitLD = SingleLiveEvent<GenericPromoInitModel>()
    override val errorLD = MediatorLiveData<Boolean>()
    override val formLD = MediatorLiveData<Boolean>()
    override val addressLD = MutableLiveData<Any?>()
    override val navigationActionLD = SingleLiveEvent<ActionItemData>()
    override val pageActionLD = SingleLiveEvent<ActionItemData>()
    override val couponLD = MutableLiveData<CommonSelectedPromoModel?>()
    override val cartStateLD = MutableLiveData<Any?>()
    override val pageDataLD = MutableLiveData<ZomatoPayV3CartPageResponse?>()
    override val isCodEnabled = false
    override val isWalletSelected = false
    override val bottomButtonLD: LiveData<ButtonData> = MutableLiveData()
    override val buttonData: ButtonData?
        get() = bottomButtonLD.value
    override val selectedOptionsLD = SingleLiveEvent<Set<String>>()
    override val isOfferApplied: Boolean
        get() = couponLD.value != null
    override val refreshLD = SingleLiveEvent<Void?>()
    override val closeLD = SingleLiveEvent<Void?>()
    override val startPlaceOrderProgress = SingleLiveEvent<DineActionProgressData>()
    override val overlayLD = SingleLiveEvent<NitroOverlayData?>()
    override val ribbonData: ZomatoPayV3CartPageResponse.RibbonData?
        get() = pageDataLD.value?.ribbonData
    override val navigateBackLD = SingleLiveEvent<Boolean>()
    override val hideKeyboardLD = SingleLiveEvent<Int>()
    override val dialogLD = MutableLiveData<Any?>()
    /**
     * Set true by placeOrder, and false again only by handlePaymentResult and onPaymentFailure.
     */
    override var isPaymentInProgress = false
        private set
    /**
     * Busy while a payment runs or the page shows loading; openAction and runPendingAction check
     * it to hold actions back.
     */
    override val isBusy: Boolean
        get() = isPaymentInProgress || loadingLD.value == true
    override val nextActionLD = SingleLiveEvent<CartNextActionData?>()
    override val paymentStatusLD = MediatorLiveData<Long?>()

    /** The payment's state (1 once a final error came) and that error, as the payment's error holder posts them. */
    val paymentStatus = MutableLiveData<Int>()
    val errorMessage = MutableLiveData<String>()

    /**
     * While false, placeOrder (and so retryPayment and openPaymentAction) returns without paying.
     */
    private var placeOrderEnabled = true
    private val promoParams = HashMap<String, String>()
    /**
     * Kept by openPaymentAction and posted to navigationActionLD once the bill is paid.
     */
    private var successAction: ActionItemData? = null

    /**
     * paymentStatusLD is typed Long?, so it is cast to MediatorLiveData<Any?> to be handed to the
     * observers; the success source is given 1 and the final-error source 0, each with this model
     * and the mediator itself.
     */
    init {
        @Suppress("UNCHECKED_CAST")
        paymentStatusLD.addSource(paymentSuccessLD, CartUiObserver(1, this, paymentStatusLD as MediatorLiveData<Any?>))
        @Suppress("UNCHECKED_CAST")
        paymentStatusLD.addSource(finalErrorLD, CartLiveDataObserver(0, this, paymentStatusLD as MediatorLiveData<Any?>))
    }

    /** A paid bill: the payment ends and its order id goes to the page, which opens its status. */
    fun handlePaymentResult(mediator: MediatorLiveData<Any?>) {
        // The payment flag is cleared before loading is set false, so isBusy already reads false
        // when loadingLD's observers run; the mediator then gets the current time.
        isPaymentInProgress = false
        loadingLD.value = false
        mediator.value = System.currentTimeMillis()
        successLD.value = true
        // The stored success action navigates first, and then the bundle with ORDER_ID carries the
        // id of the payment that was just accepted.
        successAction?.let { navigationActionLD.value = it }
        resultBundleLD.value = Bundle().apply { putString(ORDER_ID, orderId) }
    }

    override fun onPaymentSuccess(result: PaymentHelperResult) {
        paymentSuccessLD.value = result
    }

    override fun onPaymentFailure(failure: PaymentFailureData) {
        // As in handlePaymentResult, both busy flags are cleared first, so that runPendingAction
        // at the end finds the model idle and runs a held action.
        isPaymentInProgress = false
        loadingLD.value = false
        paymentFailureLD.value = failure
        // The helper always supplies a message, falling back to its default text when the server
        // gives none.
        finalErrorLD.value = failure.message
        runPendingAction()
    }

    override fun setProgressVisible(visible: Boolean) = setLoading(visible)

    override fun placeOrder() {
        // Ignores a second tap while a payment is running, and any tap while placing orders is
        // turned off.
        if (!placeOrderEnabled || isPaymentInProgress) return
        isPaymentInProgress = true
        // Clears a previous failure so the page stops showing it while the new payment runs.
        paymentFailureLD.value = null
        loadingLD.value = true
        val params = LinkedHashMap<String, String>()
        // Entries with a null key or value are left out, and the rest are turned into strings.
        initModel?.params?.forEach { (k, v) -> if (k != null && v != null) params[k.toString()] = v.toString() }
        // The typed amount replaces an "amount" entry from the starting parameters in place; for
        // example {res_id=42, amount=100} with 250 typed gives {res_id=42, amount=250}.
        amount?.let { params[AMOUNT] = it }
        // Promo parameters go in last, so they overwrite any key of the same name set above.
        params.putAll(promoParams)
        paymentHelper.makePayment(params)
    }

    override fun addCartItem(item: OrderItem) {
        // Appends without looking for a line of the same item, unlike ZomatoPayV3ItemUpdateHelper,
        // so the same dish can appear twice.
        cartRepo.selectedItems.add(item)
    }

    /** The bill is paid without opening a payment page: no page answers back. */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = Unit

    override fun setPlaceOrderEnabled(enabled: Boolean) {
        placeOrderEnabled = enabled
    }

    override fun dismissPage() {
        // Posting null is only a signal to the page; the value carries nothing.
        closeLD.value = null
    }

    override fun refreshCart() {
        refreshLD.value = null
    }

    override fun onDetailPageAnimationCompleted() = Unit

    /**
     * Goes through placeOrder, so the same guards apply to a retry.
     */
    override fun retryPayment() = placeOrder()

    override fun validateField(field: FormFieldData?) {
        // A field counts as valid only when it is present and has an id.
        formLD.value = field?.id != null
    }

    override fun clearErrors() {
        errorLD.value = false
        paymentFailureLD.value = null
    }

    override fun openPaymentAction(context: Context?, successAction: ActionItemData?, errorAction: ActionItemData?) {
        // Kept until the bill is paid; the payment itself is started by placeOrder.
        this.successAction = successAction
        placeOrder()
    }

    override fun openAction(action: ActionItemData?, successAction: ActionItemData?, requestCode: String?) {
        // While busy, the action is only remembered, replacing any earlier one that was held.
        if (isBusy) {
            pendingAction = action
            return
        }
        // Clearing before posting ensures a held action runs once: runPendingAction calls back
        // here and lands on this path.
        pendingAction = null
        action?.let { navigationActionLD.value = it }
    }

    private fun runPendingAction() {
        // Held while busy; it is tried again on the next failure or loading change.
        if (isBusy) return
        pendingAction?.let { openAction(it, null, null) }
    }

    override fun updateItemWithFlag(item: OrderItem, quantity: Int, showToast: Boolean) = updateItemQuantity(item, quantity)

    /**
     * Replaces the whole set each time, and null leaves it empty; placeOrder reads it when
     * building the next request.
     */
    override fun applyPromoParams(params: HashMap<String, String>?) {
        promoParams.clear()
        params?.let { promoParams.putAll(it) }
    }

    override fun setLoading(loading: Boolean) {
        // Setting loading false can free the model, so a held action is tried right after.
        loadingLD.value = loading
        runPendingAction()
    }

    override fun applySelectedPromo(selectedPromo: CommonSelectedPromoModel?) {
        // isOfferApplied reads this value, so it becomes true for any non-null promo.
        couponLD.value = selectedPromo
    }

    override fun updateItemQuantity(itemData: OrderItem, quantity: Int) {
        // A quantity of 0 or less removes the line; any other value changes the quantity on the
        // same item object held in the cart.
        if (quantity <= 0) removeCartItem(itemData) else itemData.quantity = quantity
    }

    override fun removeCartItem(item: OrderItem) {
        // Removes the first line the list counts as equal to item.
        cartRepo.selectedItems.remove(item)
    }

    override fun onCleared() {
        // Stops a queued status poll so no new status request is sent after the model is gone.
        paymentHelper.cancel()
    }

    companion object {
        /**
         * The bundle key under which resultBundleLD carries the order id.
         */
        const val ORDER_ID = "order_id"
        /**
         * The request key under which the typed bill amount is sent.
         */
        const val AMOUNT = "amount"
    }
}
