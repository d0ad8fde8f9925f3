package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A UPI id the user pays with: [upiId] and its [description]. */
data class ZUpi(
    @SerializedName("upi_id") @Expose val upiId: String? = null,
    @SerializedName("description") @Expose val description: String? = null
) : Serializable
