package payments.zomato.paymentkit.upicollect.dto.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The state of a payment made outside the app (a UPI collect request, a bank transfer): "pending" until it is paid ("success") or declined ("failed"). */
data class UPICollectStatusResponse(
    @SerializedName("status")
    @Expose
    val status: String? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null
)
