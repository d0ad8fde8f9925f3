package com.application.zomato.gold.newgold.cart.domain

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.gold.newgold.cart.models.GoldCartResponse
import com.application.zomato.gold.newgold.cart.models.GoldPaymentStatus
import com.application.zomato.gold.newgold.cart.models.GoldPaymentStatusResponse
import com.application.zomato.gold.newgold.cart.models.GoldPlaceOrderData
import com.application.zomato.gold.newgold.cart.models.GoldPlaceOrderResponse
import com.application.zomato.gold.newgold.cart.models.GoldThankYouModel
import com.application.zomato.gold.newgold.cart.models.GoldVoucherPaymentInfo
import com.application.zomato.gold.newgold.cart.repo.GoldCartRepository
import com.zomato.commons.common.SingleEvent
import com.zomato.commons.network.NetworkResultCallback
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackableItem
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.tracking.PaymentTracker

/**
 * The membership cart of one plan (the launch arguments): loads the cart, places the order for the
 * cart's amount, then asks for the order's payment status until it is paid or failed. The plan
 * becomes the user's only when the server answers the payment as "success".
 */
class GoldCartViewModel(val repository: GoldCartRepository, private val arguments: Bundle?) : ViewModel() {

    /** Outcome of the payment, for the screen: the failure message, or the thank-you page. */
    class PaymentEvents {
        val failureLD = MutableLiveData<SingleEvent<String>>()
        val successLD = MutableLiveData<SingleEvent<Pair<GoldThankYouModel?, ActionItemData?>>>()

        fun emitFailure(message: String) {
            failureLD.value = SingleEvent(message)
        }

        fun showSuccess(thankYouModel: GoldThankYouModel?, successAction: ActionItemData?) {
            successLD.value = SingleEvent(Pair(thankYouModel, successAction))
        }

        fun openThankYouPage(thankYouModel: GoldThankYouModel?, successAction: ActionItemData?) =
            showSuccess(thankYouModel, successAction)

        fun showError(message: String) = emitFailure(message)

        /** A line for the user (e.g. "proceed for payment"), of the given [type]. */
        val messageLD = MutableLiveData<SingleEvent<String>>()

        fun showMessage(type: Int, message: String?) {
            messageLD.value = SingleEvent(message ?: "")
        }

        /** A payments screen the screen starts for a result under the request code. */
        val startActivityLD = MutableLiveData<SingleEvent<Pair<Int, android.content.Intent>>>()

        fun startPaymentActivity(requestCode: Int, intent: android.content.Intent) {
            startActivityLD.value = SingleEvent(Pair(requestCode, intent))
        }

        /** The screen's context while it shows; null otherwise. */
        var contextRef: java.lang.ref.WeakReference<android.content.Context>? = null

        fun getContext(): android.content.Context? = contextRef?.get()
    }

    /** How the placed order is paid: the instrument the server charges it to. */
    class PaymentState(var instrument: PaymentInstrument? = null)

    val statusLD: LiveData<Int> = MutableLiveData()
    val cartLD: LiveData<GoldCartResponse> = MutableLiveData()
    val errorLD = MutableLiveData<SingleEvent<String>>()
    val placeOrderLD = MutableLiveData<Resource<GoldPlaceOrderResponse>>()
    val paymentStatusLD = MutableLiveData<Resource<GoldPaymentStatusResponse>>()
    val paymentEvents = PaymentEvents()
    val paymentState = PaymentState()

    /** The pay button's tracking, sent again once the payment succeeds. */
    val trackingData: TrackableItem? get() = cartLD.value?.checkoutButton

    /** The last failed payment answer, kept for the screen's retry. */
    var failedPayment: GoldPaymentStatus? = null
        private set
    var orderId: String? = null
        private set

    private val handler = Handler(Looper.getMainLooper())
    private var polls = 0

    val planId: Int? get() = arguments?.takeIf { it.containsKey(PLAN_ID) }?.getInt(PLAN_ID)
    val planAmount: Double? get() = arguments?.takeIf { it.containsKey(PLAN_AMOUNT) }?.getDouble(PLAN_AMOUNT)

    fun postStatus(status: Int) {
        (statusLD as MutableLiveData).value = status
    }

    /** Tracks a payment status answer ("pending", "failed", "success") of [orderId] from [endpoint]. */
    fun trackPaymentStatus(endpoint: String?, status: String, orderId: String) =
        PaymentTracker.trackEvent("GoldPaymentStatus", status, orderId, endpoint)

    fun storeResponse(response: GoldPaymentStatus) {
        failedPayment = response
    }

    /** Loads the cart of the plan, showing [status] meanwhile. */
    fun loadCart(status: Int) {
        postStatus(status)
        repository.fetchCart(cartParams(), object : NetworkResultCallback<GoldCartResponse> {
            override fun onSuccess(response: GoldCartResponse) {
                if (response.status == "failed") {
                    postStatus(STATUS_FAILED)
                    errorLD.value = SingleEvent(response.message ?: "")
                    return
                }
                (cartLD as MutableLiveData).value = response
                postStatus(STATUS_LOADED)
            }

            override fun onFailure(error: Throwable?) {
                postStatus(STATUS_FAILED)
                errorLD.value = SingleEvent(error?.message ?: "")
            }
        })
    }

    /** Places the order for the amount of the loaded cart; nothing before the cart is loaded. */
    fun proceedToCheckout() {
        val cart = cartLD.value ?: return
        val id = planId ?: return
        postStatus(STATUS_CHECKOUT)
        // The last order's payment status is not this one's: the screen's observer of the new order starts without it.
        paymentStatusLD.value = null
        placeOrderLD.value = Resource.loading()
        val params = cartParams() + mapOf("plan_id" to id.toString(), "amount" to (cart.amount ?: 0.0).toString())
        repository.placeOrder(params, object : NetworkResultCallback<GoldPlaceOrderResponse> {
            override fun onSuccess(response: GoldPlaceOrderResponse) {
                val data = response.placeOrderData
                if (response.status == "success" && data?.orderId != null) {
                    placeOrderLD.value = Resource.success(response)
                    onOrderPlaced(data)
                } else {
                    placeOrderLD.value = Resource.error(response, response.message)
                    data?.let { handlePlaceOrderFailure(it) }
                    postStatus(STATUS_FAILED)
                    errorLD.value = SingleEvent(response.message ?: "")
                }
            }

            override fun onFailure(error: Throwable?) {
                placeOrderLD.value = Resource.error(null, error?.message)
                postStatus(STATUS_FAILED)
                errorLD.value = SingleEvent(error?.message ?: "")
            }
        })
    }

    /** An order the server did not take: its failure action (if any) runs on the screen. */
    fun handlePlaceOrderFailure(data: GoldPlaceOrderData) {
        data.failureAction?.let { failureActionLD.value = SingleEvent(it) }
    }

    val failureActionLD = MutableLiveData<SingleEvent<ActionItemData>>()

    private fun onOrderPlaced(data: GoldPlaceOrderData) {
        orderId = data.orderId
        paymentState.instrument = data.paymentInstrument
        data.statusEndpoint?.takeIf { it.isNotBlank() }?.let { repository.statusEndpoint = it }
        polls = 0
        checkPaymentStatus()
    }

    /** Asks for the payment status of the placed order. */
    fun checkPaymentStatus() {
        val id = orderId ?: return
        handler.removeCallbacks(poll)
        paymentStatusLD.value = Resource.loading()
        repository.fetchPaymentStatus(id, object : NetworkResultCallback<GoldPaymentStatusResponse> {
            override fun onSuccess(response: GoldPaymentStatusResponse) {
                paymentStatusLD.value = Resource.success(response)
                if (response.response?.status == "pending") {
                    if (++polls < MAX_POLLS) handler.postDelayed(poll, POLL_INTERVAL_MS)
                    else postStatus(STATUS_PAYMENT_PENDING)
                }
            }

            override fun onFailure(error: Throwable?) {
                paymentStatusLD.value = Resource.error(null, error?.message)
            }
        })
    }

    private val poll = Runnable { checkPaymentStatus() }

    override fun onCleared() {
        handler.removeCallbacks(poll)
    }

    private fun cartParams(): Map<String, String> {
        val args = arguments ?: return emptyMap()
        val params = LinkedHashMap<String, String>()
        planId?.let { params["plan_id"] = it.toString() }
        planAmount?.let { params["plan_amount"] = it.toString() }
        params["is_promo_applied"] = args.getBoolean(IS_PROMO_APPLIED).toString()
        params["activation_code"] = args.getInt(ACTIVATION_CODE).toString()
        args.getString(DEEPLINK_PARAMS)?.let { params["deeplink_params"] = it }
        args.getString(PRO_VOUCHER_CODE)?.let { params["pro_voucher_code"] = it }
        (args.getSerializable(VOUCHER_PAYMENT_INFO) as? GoldVoucherPaymentInfo)?.voucherCode?.let { params["voucher_code"] = it }
        return params
    }

    class Factory(private val repository: GoldCartRepository, private val arguments: Bundle?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = GoldCartViewModel(repository, arguments) as T
    }

    companion object {
        const val STATUS_LOADING = 100
        const val STATUS_LOADED = 200
        const val STATUS_CHECKOUT = 300
        const val STATUS_PAYMENT_PENDING = 400
        const val STATUS_FAILED = 500

        const val POLL_INTERVAL_MS = 3000L
        const val MAX_POLLS = 20

        const val PLAN_ID = "plan_id"
        const val PLAN_AMOUNT = "plan_amount"
        const val PLAN_TYPE = "plan_type"
        const val IS_PROMO_APPLIED = "is_promo_applied"
        const val ACTIVATION_CODE = "is_activation_code_applied"
        const val DEEPLINK_PARAMS = "deeplink_params"
        const val PRO_VOUCHER_CODE = "pro_voucher_code"
        const val VOUCHER_PAYMENT_INFO = "voucher_payment_info"
    }

    /** The plan and payment of the cart as the place-order answer carries them on. */
    inner class GoldCartState {
        val planId: String?
            get() = this@GoldCartViewModel.planId?.toString()
        val planAmount: String?
            get() = this@GoldCartViewModel.planAmount?.toString()
        val planType: String?
            get() = arguments?.getString(PLAN_TYPE)
        val paymentInstrument: PaymentInstrument?
            get() = paymentState.instrument
        var paymentRequest: payments.zomato.paymentkit.paymentszomato.model.PaymentRequest? = null
        var postOrderRequest: payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest? = null
    }

    val state = GoldCartState()

    fun updateState(status: Int) = postStatus(status)

    /** Tracks a plan whose payment is pending (or just paid). */
    fun trackPlanPending(planId: String, amount: String, type: String?) {
        val event = com.library.zomato.jumbo2.tables.TrackingEventTable.Builder()
        event.eventName = "GoldCartPlanPending"
        event.var1 = planId
        event.var2 = amount
        event.var3 = type
        com.library.zomato.jumbo2.Jumbo.sendEvent(event.build())
    }

    val paymentUtils: GoldPaymentUtils?
        get() = GoldPaymentUtils

    /** The payment kit's settings the order is paid under. */
    val paymentConfig: payments.zomato.paymentkit.common.PaymentKitConfig
        get() = payments.zomato.paymentkit.common.PaymentKitConfig

    /** Pays the placed order of [params] with [instrument]; the order's payment status is then followed. */
    @Suppress("UNUSED_PARAMETER")
    fun startPayment(
        instrument: PaymentInstrument,
        request: payments.zomato.paymentkit.paymentszomato.model.PaymentRequest,
        params: payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest,
        config: payments.zomato.paymentkit.common.PaymentKitConfig
    ) {
        orderId = params.orderId
        paymentState.instrument = instrument
        state.paymentRequest = request
        polls = 0
        checkPaymentStatus()
    }
}
