package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A pop-up the server asks the card screens to show: [title], [message] and its two buttons' texts. */
data class PopUp(
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("positive_button")
    @Expose
    val positiveButton: String? = null,
    @SerializedName("negative_button")
    @Expose
    val negativeButton: String? = null
) : Serializable
