package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

/** One payment method offered in a list of payment options. */
open class PaymentOption {
    /** The id of the method (a wallet's wallet_id...). */
    var id: String? = null

    /** The payment method the option stands for (a card, wallet, bank, UPI id...). */
    var optionObject: Any? = null

    var optionType: PaymentOptionType? = null

    /** The row's text and what a payment with the option is made as (the type the server names). */
    var title: String? = null
    var paymentMethodType: String? = null
}
