package payments.zomato.paymentkit.ui.utils

/** Colours of the payments pages. */
object ColorUtils {

    /** The colour of a "#RRGGBB" string; a malformed one gives black. */
    @JvmStatic
    fun parseColor(color: String): Int = PaymentsUiUtils.parseColor(color)
}
