package payments.zomato.paymentkit.paymentmethodsv2

/** What the payment options page is opened for; SELECT picks the method to pay with. */
enum class PaymentOptionsPageType {
    SELECT
}
