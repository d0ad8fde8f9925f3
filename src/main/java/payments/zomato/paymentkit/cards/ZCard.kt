package payments.zomato.paymentkit.cards

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A saved card of the user: its [cardId], [description] and how its CVV is taken ([cardCvvDetails]). */
data class ZCard(
    @SerializedName("card_id")
    @Expose
    val cardId: Int? = null,
    @SerializedName("description")
    @Expose
    val description: String? = null,
    @SerializedName("card_cvv_details")
    @Expose
    val cardCvvDetails: CardCvvDetails? = null
) : Serializable
