package payments.zomato.paymentkit.payondelivery

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Paying on delivery as a payment method: its [id] and [description]. */
data class ZPayOnDelivery(
    @SerializedName("id") @Expose val id: Int? = null,
    @SerializedName("description") @Expose val description: String? = null
) : Serializable
