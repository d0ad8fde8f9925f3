package payments.zomato.paymentkit.paymentszomato.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What the payment options page is opened for: the merchant being paid. */
data class PaymentMethodRequest(
    @SerializedName("merchant_id")
    @Expose
    val merchant_id: String? = null
) : Serializable
