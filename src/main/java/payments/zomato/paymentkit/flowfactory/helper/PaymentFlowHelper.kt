/*
 * Builds the intent that opens the payments screen with the server's make-payment answer and the
 * original request, so that screen can carry on the payment.
 */
package payments.zomato.paymentkit.flowfactory.helper

import android.content.Context
import android.content.Intent
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity

/** Carries on a payment the server has taken ([response]) on the payments screen. */
class PaymentFlowHelper(
    private val context: Context,
    private val response: MakePaymentResponse,
    private val paymentRequest: PaymentRequest
) {

    /**
     * The response's track id comes first; when the server sent none, the request's own track id
     * is used.
     */
    fun createIntent(): Intent = Intent(context, PaymentsActivity::class.java)
        .putExtra("make_payment_response", response)
        .putExtra("payment_request", paymentRequest)
        .putExtra("track_id", response.trackId ?: paymentRequest.trackId)
        .putExtra("message", response.message)
}
