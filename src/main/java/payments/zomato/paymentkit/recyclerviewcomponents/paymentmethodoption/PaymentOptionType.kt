package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

/** The kind of a [PaymentOption]. */
enum class PaymentOptionType {
    BANK,
    BANK_TRANSFER
}
