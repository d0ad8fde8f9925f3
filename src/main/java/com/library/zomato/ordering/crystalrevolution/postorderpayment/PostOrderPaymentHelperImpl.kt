package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.jumbo2.Jumbo
import com.zomato.commons.common.SingleLiveEvent
import org.json.JSONObject
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentHelperResult
import payments.zomato.paymentkit.common.PaymentsFunctions
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The post-order payment page's payment helper: the payment options page picks the method
 * (its result holds the picked option under the method's type), and a payment (a retry included) is made through the
 * payments server with the page's payment data and that method. The server refuses it unless
 * the order can be paid, so a failure comes back to the page.
 */
class PostOrderPaymentHelperImpl(
    private val context: Context,
    private val api: PostOrderPaymentApi,
    private var paymentsData: HashMap<String, String>? = null,
    pickedMethodType: String? = null
) : PostOrderPaymentHelper {

    override val paymentSdkIntentLD = SingleLiveEvent<Pair<Intent, Int>>()
    override val paymentFailureLD = SingleLiveEvent<PaymentFailureData>()
    override val paymentSuccessfulLD = SingleLiveEvent<PaymentHelperResult>()
    override val pollingFinishedLD = SingleLiveEvent<Boolean>()
    override val paymentCancelledLD = SingleLiveEvent<Void>()
    override val paymentMethodChangeLD = SingleLiveEvent<Void>()
    override val paymentSdkErrorLD = SingleLiveEvent<String>()
    override val openCardNoCvvFlow: LiveData<NoCvvDetailsData> = MutableLiveData()
    override val closeCardNoCvvFlow = SingleLiveEvent<Void>()

    private var paymentInstrument: PaymentInstrument? = pickedMethodType?.let { PaymentInstrument(it) }
    private var paid = false

    /** The helper answers the view model through its live data, so it keeps no reference to it. */
    override fun attachPaymentVM(vm: PostOrderPaymentVM) = Unit

    override suspend fun launchPaymentSdk(paymentsData: HashMap<String, String>?) {
        this.paymentsData = paymentsData
    }

    /** The picked method is kept before the change is posted, so nothing is left to wait for. */
    override suspend fun awaitPaymentMethodChange() = Unit

    override fun onChangePaymentClicked() {
        paymentSdkIntentLD.postValue(PaymentsFunctions.getPaymentIntent(context, PaymentMethodRequest()) to REQUEST_CODE_PAYMENT_METHOD)
    }

    override fun retryPayment() {
        val params = HashMap(paymentsData ?: emptyMap<String, String>())
        paymentInstrument?.paymentMethodType?.let { params["payment_method_type"] = it }
        api.pay(params).enqueue(object : Callback<PostOrderPaymentResponse> {
            override fun onResponse(call: Call<PostOrderPaymentResponse>, response: Response<PostOrderPaymentResponse>) {
                val body = response.body()
                if (response.isSuccessful && body?.status == "success") {
                    paid = true
                    paymentSuccessfulLD.postValue(body)
                } else {
                    fail(body?.message)
                }
            }

            override fun onFailure(call: Call<PostOrderPaymentResponse>, t: Throwable) = fail(null)
        })
    }

    private fun fail(message: String?) = paymentFailureLD.postValue(
        PaymentFailureData(title = PAYMENT_FAILED_TITLE, message = message ?: PAYMENT_FAILED_MESSAGE, buttonText = RETRY_TEXT)
    )

    /** The options page's result: a picked method is a method change, backing out cancels the payment. */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode != REQUEST_CODE_PAYMENT_METHOD) return
        val type = intent?.extras?.keySet()?.firstOrNull()
        if (resultCode == Activity.RESULT_OK && type != null) {
            paymentInstrument = PaymentInstrument(type)
            paymentMethodChangeLD.postValue(null)
        } else {
            paymentCancelledLD.postValue(null)
        }
    }

    override fun sendAnalytics(map: HashMap<String, String>) {
        Jumbo.trackEvent(PAYMENT_METHOD_CHANGED_EVENT, null, JSONObject(map as Map<*, *>))
    }

    override fun isPaymentDone(): Boolean = paid

    companion object {
        const val REQUEST_CODE_PAYMENT_METHOD = 1301
        const val PAYMENT_METHOD_CHANGED_EVENT = "PostOrderPaymentMethodChanged"
        const val PAYMENT_FAILED_TITLE = "Payment failed"
        const val PAYMENT_FAILED_MESSAGE = "Your payment could not be completed. Any amount deducted will be refunded."
        const val RETRY_TEXT = "Retry"
    }
}
