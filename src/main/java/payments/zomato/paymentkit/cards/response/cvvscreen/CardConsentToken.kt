package payments.zomato.paymentkit.cards.response.cvvscreen

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The consent box of the card CVV screen: its [text] and whether it comes ticked ([pretick]). */
data class CardConsentToken(
    @SerializedName("text")
    @Expose
    val text: String? = null,
    @SerializedName("pretick")
    @Expose
    val pretick: Boolean? = null
) : Serializable
