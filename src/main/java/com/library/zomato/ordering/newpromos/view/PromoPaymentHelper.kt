package com.library.zomato.ordering.newpromos.view

import android.app.Activity
import com.library.zomato.ordering.newpromos.repo.model.PromoAutoPaymentRequestModel
import payments.zomato.paymentkit.common.PaymentsFunctions
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest

/** The payments of the promo page: a promo that needs its own payment method opens the payment options page. */
class PromoPaymentHelper {

    /**
     * Opens the payment options page with the promo's [PromoAutoPaymentRequestModel.paymentMetaData], for a result
     * (request 980, the offers page's) that [activity] hands its view model so the offers reload.
     */
    fun triggerAutoPaymentMethodSelectionFlow(activity: Activity, model: PromoAutoPaymentRequestModel) {
        val intent = PaymentsFunctions.getPaymentIntent(activity, PaymentMethodRequest())
            .putExtra("payment_meta_data", model.paymentMetaData)
        activity.startActivityForResult(intent, 980)
    }
}
