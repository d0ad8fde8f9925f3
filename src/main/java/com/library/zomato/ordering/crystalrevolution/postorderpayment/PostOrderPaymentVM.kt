/*
 * Declares the view model that the post-order payment page drives: the live data the page observes
 * and the user actions it forwards. The page calls startPaymentSdk only on a fresh start, not
 * after its state is restored. A success or a place-order progress event closes the page with an
 * OK result.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.SingleEvent
import com.zomato.commons.common.SingleLiveEvent
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentHelperResult
import payments.zomato.paymentkit.models.NoCvvDetailsData

/** The view model of the post-order payment page: its payment events and the user's actions. */
interface PostOrderPaymentVM {
    fun getPaymentCancelledLD(): SingleLiveEvent<Void>
    fun getPaymentMethodChangeLD(): SingleLiveEvent<Void>
    fun getPaymentSdkErrorLD(): SingleLiveEvent<String>
    fun getCloseCardNoCvvFlow(): SingleLiveEvent<Void>
    fun getOpenCardNoCvvFlow(): LiveData<NoCvvDetailsData>
    fun getPaymentFailureLD(): SingleLiveEvent<PaymentFailureData>
    fun getDismissProgressLD(): SingleLiveEvent<Void>
    fun getPaymentProgressLD(): MediatorLiveData<Boolean>
    fun getPaymentSuccessfulLD(): SingleLiveEvent<PaymentHelperResult>
    fun getShowToastLD(): SingleLiveEvent<String>
    /**
     * Each value pairs an intent with the request code the page passes to startActivityForResult.
     */
    fun getStartActivityForResult(): SingleLiveEvent<Pair<Intent, Int>>
    fun getStartPlaceOrderProgress(): MutableLiveData<SingleEvent<Boolean>>
    fun retryPayment()
    fun startPaymentSdk()
    /**
     * Gets every result the page receives. Before that, the page has already kept the picked
     * method type from an OK result of the payment options request.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?)
    fun onChangePaymentClicked()
    fun handlePaymentMethodChanged()
}
