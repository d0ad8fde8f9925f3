package payments.zomato.paymentkit.banks

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A bank the user pays from (a saved bank or a bank transfer): its [id] and [description]. */
data class ZBank(
    @SerializedName("id") @Expose val id: Int? = null,
    @SerializedName("description") @Expose val description: String? = null
) : Serializable
