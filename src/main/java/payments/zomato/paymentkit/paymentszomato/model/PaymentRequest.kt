package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/** The payment a flow carries on: the [trackId] the payments server gave it, its service and country. */
class PaymentRequest(
    private val amount: String? = null,
    val serviceType: String? = null,
    val countryId: Int? = null,
    val trackId: String? = null,
    private val credits: String? = null
) : Serializable {

    fun getAmount(): String? = amount

    fun getCredits(): String? = credits
}
