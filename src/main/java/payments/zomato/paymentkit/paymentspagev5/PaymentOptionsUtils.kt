package payments.zomato.paymentkit.paymentspagev5

import java.io.Serializable

/** Helpers of the payment options page (v5). */
object PaymentOptionsUtils {

    /**
     * The method picked on the page, handed back to its opener: the result intent carries
     * [paymentMethodData] under the [paymentMethod] key.
     */
    class ResultData(val paymentMethod: String, val paymentMethodData: Serializable?) : Serializable
}
