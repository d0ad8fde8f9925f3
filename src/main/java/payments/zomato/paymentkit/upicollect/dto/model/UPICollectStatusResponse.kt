package payments.zomato.paymentkit.upicollect.dto.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The state of a UPI collect request: "pending" until the payer approves ("success") or declines ("failed") it. */
data class UPICollectStatusResponse(
    @SerializedName("status")
    @Expose
    val status: String? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null
)
