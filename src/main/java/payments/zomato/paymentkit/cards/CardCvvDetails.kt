package payments.zomato.paymentkit.cards

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How a saved card's CVV is taken: whether the save-card consent is sent with it ([shouldSendConsent]). */
data class CardCvvDetails(
    @SerializedName("should_send_consent")
    @Expose
    val shouldSendConsent: Boolean? = null
) : Serializable
