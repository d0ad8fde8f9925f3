package payments.zomato.paymentkit.basePaymentHelper

/** The screen a payment helper pays for: told when the payment is made or has failed. */
interface PaymentHelperCallback {
    fun onPaymentSuccess(result: PaymentHelperResult)

    fun onPaymentFailure(failure: PaymentFailureData)
}
