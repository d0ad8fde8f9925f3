package payments.zomato.paymentkit.upicollect.dto.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A UPI collect request's payer: the [vpaID] the request goes to and its [description]. */
data class ZUPICollect(
    @SerializedName("vpa_id") @Expose val vpaID: String? = null,
    @SerializedName("description") @Expose val description: String? = null
) : Serializable
