package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A payment method of a kind ([type], e.g. a net-banking or pay-later option): its [id] and [description]. */
data class Subtype(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("id") @Expose val id: Int? = null,
    @SerializedName("description") @Expose val description: String? = null
) : Serializable
