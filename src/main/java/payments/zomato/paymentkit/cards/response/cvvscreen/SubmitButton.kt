package payments.zomato.paymentkit.cards.response.cvvscreen

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The submit button of the card CVV screen as the server sends it: its [text] and [subtext]. */
data class SubmitButton(
    @SerializedName("text")
    @Expose
    val text: String? = null,
    @SerializedName("subtext")
    @Expose
    val subtext: String? = null
) : Serializable
