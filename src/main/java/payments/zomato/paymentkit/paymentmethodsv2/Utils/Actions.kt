package payments.zomato.paymentkit.paymentmethodsv2.Utils

/** What was done to a payment option. */
enum class Actions {
    SELECT
}
