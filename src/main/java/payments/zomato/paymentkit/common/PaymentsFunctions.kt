package payments.zomato.paymentkit.common

import android.content.Context
import android.content.Intent
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentsOptionsActivityV5
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest

/** The intents of the payment kit's pages that other pages open. */
object PaymentsFunctions {

    /** The payment options page (v5 when the config asks for it), to pick a method for [request]. */
    fun getPaymentIntent(context: Context, request: PaymentMethodRequest): Intent {
        val page = if (java.lang.Boolean.TRUE == PaymentConfig.useV5PaymentsPage) PaymentsOptionsActivityV5::class.java
        else PaymentOptionsActivity::class.java
        return Intent(context, page).putExtra("payment_method_request", request)
    }
}
