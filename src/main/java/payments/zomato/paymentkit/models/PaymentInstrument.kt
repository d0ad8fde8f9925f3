package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A way of paying (a card, a wallet, a UPI app...), named by its [paymentMethodType]. */
data class PaymentInstrument(
    @Expose @SerializedName("payment_method_type") val paymentMethodType: String? = null
) : Serializable
