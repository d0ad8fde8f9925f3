/*
 * A view model for paying after an order: it copies the incoming page data into a
 * PostOrderPaymentModel, registers itself with the payment helper, and passes most of the helper's
 * one-shot LiveData events on to the UI. A MediatorLiveData merges the helper's cancel, failure,
 * success, SDK-error and method-change events into one progress flag, and posts toasts and
 * progress dismissals along the way. Coroutines run in the view model's scope, moving to the IO
 * dispatcher for helper calls. Their exceptions are logged and dismiss progress. A method change
 * waits on the helper and sends analytics, then either ends progress and signals order placement
 * or retries the payment.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.commons.common.SingleEvent
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.logging.CrashLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import java.util.HashMap
import java.util.Locale
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentHelperResult
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.paymentmethods.model.data.NextPageDataSelectPaymentMethod

class PostOrderPaymentVMImpl(
    nextPageDataSelectPaymentMethod: NextPageDataSelectPaymentMethod?,
    private val paymentHelper: PostOrderPaymentHelper
) : ViewModel(), PostOrderPaymentVM, CoroutineScope {

    private val showToastLD = SingleLiveEvent<String>()

    /**
     * Joins viewModelScope's job with Dispatchers.Default, so every launch here is cancelled when
     * the view model is cleared; each launch below replaces the dispatcher with IO.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.Default

    /**
     * This is the helper's own instance, so the helper posts to it and this class only passes it
     * on.
     */
    private val startActivityForResult: SingleLiveEvent<Pair<Intent, Int>> =
        paymentHelper.paymentSdkIntentLD
    /**
     * Wrapped in SingleEvent so an observer can consume the place-order signal once, even though
     * MutableLiveData replays its last value.
     */
    private val startPlaceOrderProgress =
        MutableLiveData<SingleEvent<Boolean>>()

    private val paymentFailureLD: SingleLiveEvent<PaymentFailureData> =
        paymentHelper.paymentFailureLD

    private val paymentSuccessfulLD: SingleLiveEvent<PaymentHelperResult> =
        paymentHelper.paymentSuccessfulLD

    private val dismissProgressLD: SingleLiveEvent<Void> =
        SingleLiveEvent()

    private val pollingCompleteLD: SingleLiveEvent<Boolean> =
        paymentHelper.pollingFinishedLD

    private val paymentCancelledLD: SingleLiveEvent<Void> =
        paymentHelper.paymentCancelledLD

    override fun getPaymentCancelledLD(): SingleLiveEvent<Void> {
        TODO("NOT USED")
    }

    private val paymentMethodChangeLD: SingleLiveEvent<Void> =
        paymentHelper.paymentMethodChangeLD

    override fun getPaymentMethodChangeLD(): SingleLiveEvent<Void> {
        return paymentMethodChangeLD
    }

    private val paymentSdkErrorLD: SingleLiveEvent<String> =
        paymentHelper.paymentSdkErrorLD

    override fun getPaymentSdkErrorLD(): SingleLiveEvent<String> {
        TODO("NOT USED")
    }

    private val openCardNoCvvFlow = paymentHelper.openCardNoCvvFlow

    private val closeCardNoCvvFlow = paymentHelper.closeCardNoCvvFlow

    override fun getCloseCardNoCvvFlow(): SingleLiveEvent<Void> {
        return closeCardNoCvvFlow
    }

    override fun getOpenCardNoCvvFlow(): LiveData<NoCvvDetailsData> {
        return openCardNoCvvFlow
    }

    override fun getPaymentFailureLD(): SingleLiveEvent<PaymentFailureData> {
        return paymentFailureLD
    }

    override fun getDismissProgressLD(): SingleLiveEvent<Void> {
        return dismissProgressLD
    }

    /**
     * A MediatorLiveData observes its sources only while it is itself observed, so none of these
     * handlers run until the UI observes getPaymentProgressLD.
     */
    private val paymentProgressLD = MediatorLiveData<Boolean>().apply {

        // Dismiss progress when transaction is cancelled
        addSource(paymentCancelledLD) {
            dismissProgressLD.postValue(null)
        }

        // Hide Progress when transaction is failed on SDK side
        addSource(paymentFailureLD) {
            this.postValue(false)
        }

        // Hide Progress when transaction is successful on SDK side
        addSource(paymentSuccessfulLD) {
            this.postValue(false)
        }

        // Show the SDK error, if any, and dismiss progress
        addSource(paymentSdkErrorLD) {
            // A null or empty error skips the toast but still dismisses progress.
            it?.takeIf { error -> error.isNotEmpty() }?.let {
                showToastLD.postValue(it)
            }
            dismissProgressLD.postValue(null)

        }

        // Payment Method Changed
        addSource(paymentMethodChangeLD) {

            this.postValue(true)

            // The helper's wait runs on IO; if it throws, the handler logs the exception and
            // dismisses progress instead of crashing.
            launch(Dispatchers.IO + ProgressErrorHandler(this@PostOrderPaymentVMImpl)) {
                paymentHelper.awaitPaymentMethodChange()
                handlePaymentMethodChanged()
            }
        }
    }

    override fun getPaymentProgressLD(): MediatorLiveData<Boolean> {
        return paymentProgressLD
    }

    private val paymentModel: PostOrderPaymentModel = PostOrderPaymentModel()

    override fun retryPayment() {
        paymentProgressLD.postValue(true)
        paymentHelper.retryPayment()
    }

    override fun startPaymentSdk() {
        // Set with value, not postValue, so this must be called on the main thread; the later
        // false is posted from the IO coroutine only after both helper calls return.
        paymentProgressLD.value = true
        launch(Dispatchers.IO + PaymentErrorHandler(this@PostOrderPaymentVMImpl)) {
            paymentHelper.launchPaymentSdk(paymentModel.paymentsData)
            paymentHelper.onChangePaymentClicked()
            paymentProgressLD.postValue(false)
        }

    }

    /**
     * Only non-null fields overwrite the model's defaults, and attachPaymentVM runs whether or not
     * page data was given.
     */
    init {
        nextPageDataSelectPaymentMethod?.let { nextPageData ->
            nextPageData.resId?.let { resId ->
                paymentModel.resId = resId
            }

            nextPageData.amount?.let { amount ->
                paymentModel.amount = amount
            }

            nextPageData.tabId?.let { tabId ->
                paymentModel.tabId = tabId
            }

            nextPageData.displayAmount?.let { displayAmount ->
                paymentModel.displayAmount = displayAmount
            }
            nextPageData.source?.let { source ->
                paymentModel.source = source.value
            }
            nextPageData.paymentsData?.let { paymentsData ->
                paymentModel.paymentsData = paymentsData

            }

        }
        paymentHelper.attachPaymentVM(this)

    }

    override fun getPaymentSuccessfulLD(): SingleLiveEvent<PaymentHelperResult> {
        return paymentSuccessfulLD
    }

    override fun getShowToastLD(): SingleLiveEvent<String> {
        return showToastLD
    }

    override fun getStartActivityForResult(): SingleLiveEvent<Pair<Intent, Int>> {
        return startActivityForResult
    }

    override fun getStartPlaceOrderProgress(): MutableLiveData<SingleEvent<Boolean>> {
        return startPlaceOrderProgress
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        paymentHelper.handleActivityResult(requestCode, resultCode, intent)
    }

    override fun onChangePaymentClicked() {
        paymentHelper.onChangePaymentClicked()
    }

    override fun handlePaymentMethodChanged() {

        val paymentModel = paymentModel
        val map: HashMap<String, String> = HashMap()
        // A missing tab id or source is sent as an empty string.
        map["tab_id"] = paymentModel.tabId ?: ""
        map["amount"] =
            String.format(Locale.US, "%.2f", paymentModel.amount).toDouble().toString()
        map["source"] = paymentModel.source ?: ""

        paymentHelper.sendAnalytics(map)

        // When payment is done, progress ends and order placement is signalled once; otherwise the
        // helper retries and the progress flag is left as it is.
        if (paymentHelper.isPaymentDone()) {
            paymentProgressLD.postValue(false)
            startPlaceOrderProgress.postValue(SingleEvent(true))
        } else {
            paymentHelper.retryPayment()
        }

    }

    /**
     * Used for the coroutine in startPaymentSdk; it logs the exception and posts a progress
     * dismissal, but posts nothing to paymentProgressLD.
     */
    private class PaymentErrorHandler(private val vm: PostOrderPaymentVMImpl) :
        CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            CrashLogger.logException(exception)
            vm.dismissProgressLD.postValue(null)

        }
    }

    /**
     * Handles failures the same way, for the coroutine started when the payment method changes.
     */
    private class ProgressErrorHandler(private val vm: PostOrderPaymentVMImpl) :
        CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            CrashLogger.logException(exception)
            vm.dismissProgressLD.postValue(null)
        }
    }

}
