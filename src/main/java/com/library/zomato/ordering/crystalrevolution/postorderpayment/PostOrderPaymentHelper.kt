package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.content.Intent
import androidx.lifecycle.LiveData
import com.zomato.commons.common.SingleLiveEvent
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentHelperResult
import payments.zomato.paymentkit.models.NoCvvDetailsData

/**
 * The payment SDK as the post-order payment page drives it: the events of a payment (the SDK's
 * screen to start, failure, success, polling end, cancel, method change, SDK error, the no-CVV
 * flow) and the calls that launch, retry and finish it.
 */
interface PostOrderPaymentHelper {
    val paymentSdkIntentLD: SingleLiveEvent<Pair<Intent, Int>>
    val paymentFailureLD: SingleLiveEvent<PaymentFailureData>
    val paymentSuccessfulLD: SingleLiveEvent<PaymentHelperResult>
    val pollingFinishedLD: SingleLiveEvent<Boolean>
    val paymentCancelledLD: SingleLiveEvent<Void>
    val paymentMethodChangeLD: SingleLiveEvent<Void>
    val paymentSdkErrorLD: SingleLiveEvent<String>
    val openCardNoCvvFlow: LiveData<NoCvvDetailsData>
    val closeCardNoCvvFlow: SingleLiveEvent<Void>

    /** The page's view model, told of the payment once its data is set. */
    fun attachPaymentVM(vm: PostOrderPaymentVM)

    /** Launches the payment SDK with the payment's [paymentsData]. */
    suspend fun launchPaymentSdk(paymentsData: HashMap<String, String>?)

    /** Suspends until the change of payment method has settled. */
    suspend fun awaitPaymentMethodChange()

    fun onChangePaymentClicked()
    fun retryPayment()
    fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?)
    fun sendAnalytics(map: HashMap<String, String>)

    /** Whether the order is paid. */
    fun isPaymentDone(): Boolean
}
