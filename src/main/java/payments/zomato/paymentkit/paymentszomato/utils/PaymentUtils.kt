package payments.zomato.paymentkit.paymentszomato.utils

/** Number helpers of the payment pages. */
object PaymentUtils {

    /** [value] as a number; a missing or non-numeric value is 0. */
    @JvmStatic
    fun parseFloat(value: String?): Float = value?.trim()?.toFloatOrNull() ?: 0f
}
