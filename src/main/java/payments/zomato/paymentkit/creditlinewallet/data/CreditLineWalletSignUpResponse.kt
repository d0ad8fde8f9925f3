package payments.zomato.paymentkit.creditlinewallet.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The server's answer to a credit-line wallet sign-up: "success" or "failed", a message, and the
 * id of the wallet linked on success.
 */
data class CreditLineWalletSignUpResponse(
    @SerializedName("status")
    @Expose
    val status: String? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("linked_wallet")
    @Expose
    val linkedWallet: String? = null
) : Serializable
