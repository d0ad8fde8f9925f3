package payments.zomato.paymentkit.basePaymentHelper

/**
 * The result a payment helper delivers when a payment succeeds; each flow's payment status
 * response is one, and the observer reads its own response type from it.
 */
interface PaymentHelperResult
