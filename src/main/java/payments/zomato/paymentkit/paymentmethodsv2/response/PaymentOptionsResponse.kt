package payments.zomato.paymentkit.paymentmethodsv2.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.wallets.ZWallet

/** The payment options page as the payments server answers it: its header and the methods it offers. */
data class PaymentOptionsResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("header") @Expose val header: Header? = null,
    @SerializedName("payment_methods") @Expose val paymentMethods: List<PaymentMethod>? = null
) : Serializable

/** A method offered: what a payment with it is made as ([paymentMethodType]), its [title], and the user's wallet or UPI it is. */
data class PaymentMethod(
    @SerializedName("payment_method_type") @Expose val paymentMethodType: String? = null,
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("wallet") @Expose val wallet: ZWallet? = null,
    @SerializedName("upi") @Expose val upi: ZUpi? = null
) : Serializable
