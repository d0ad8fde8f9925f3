package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's answer naming the alert box a card screen shows ([popUp]). */
data class AlertBoxDataResponse(
    @SerializedName("alert_box")
    @Expose
    val popUp: PopUp? = null
) : Serializable
