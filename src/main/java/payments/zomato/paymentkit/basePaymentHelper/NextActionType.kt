package payments.zomato.paymentkit.basePaymentHelper

/** What the page does after the user confirms a payment-flow dialog. */
enum class NextActionType {
    /** Close the cart. */
    CLOSE_CART,
}
