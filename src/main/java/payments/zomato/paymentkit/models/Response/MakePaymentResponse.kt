package payments.zomato.paymentkit.models.Response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.upicollect.dto.model.PollingData
import java.io.Serializable

/**
 * The payments server's answer to a payment or card step: its [status] and the [message] to show;
 * a payment taken but not yet made names the step it waits on ([flowType]: "upi_collect" with the
 * payer's [vpa] and [pollingData], "native_otp").
 */
data class MakePaymentResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("track_id") @Expose val trackId: String? = null,
    @SerializedName("flow_type") @Expose val flowType: String? = null,
    @SerializedName("vpa") @Expose val vpa: String? = null,
    @SerializedName("polling_data") @Expose val pollingData: PollingData? = null
) : Serializable
