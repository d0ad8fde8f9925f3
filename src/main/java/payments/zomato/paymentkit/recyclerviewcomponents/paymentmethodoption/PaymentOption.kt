package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

/** One payment method offered in a list of payment options. */
open class PaymentOption
