package payments.zomato.paymentkit.verification.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The bank account a payment is transferred to. */
data class AccountDetails(
    @SerializedName("account_number")
    @Expose
    val accountNumber: String = "",
    @SerializedName("ifsc")
    @Expose
    val ifsc: String? = null
) : Serializable
