package payments.zomato.paymentkit.paymentmethodsv2.Utils

/** An [action] on a payment option row; [data] is the row's option. */
data class OptionActionEvent(val action: Actions, val data: Any? = null)
