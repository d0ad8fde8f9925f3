package payments.zomato.paymentkit.verification.data

import java.io.Serializable

/** The payment a verification page waits on: its [trackId], and the UPI id ([vpa]) the request went to. */
data class InitModel(
    val trackId: String? = null,
    val vpa: String? = null
) : Serializable
