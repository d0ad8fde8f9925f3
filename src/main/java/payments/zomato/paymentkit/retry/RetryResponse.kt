package payments.zomato.paymentkit.retry

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * The server's answer to a payment retry, the retry page it shows: the failure [image], [title]
 * and [subtitle], the [optionsTitle] over the recommended options and the footer [button].
 */
data class RetryResponse(
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: String? = null,
    @SerializedName("options_title")
    @Expose
    val optionsTitle: String? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null
) : Serializable
