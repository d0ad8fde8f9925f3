package payments.zomato.paymentkit.upicollect.dto.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How a UPI collect request is waited on: asked every [pollInterval] seconds, given up after [expiryTime] seconds. */
data class PollingData(
    @SerializedName("poll_interval")
    @Expose
    val pollInterval: Int? = null,
    @SerializedName("expiry_time")
    @Expose
    val expiryTime: Int? = null
) : Serializable
