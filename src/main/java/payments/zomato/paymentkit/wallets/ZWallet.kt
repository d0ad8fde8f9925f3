package payments.zomato.paymentkit.wallets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A wallet the user holds: its [wallet_id], its [type] ("topup_wallet" for one money is added to) and [description]. */
data class ZWallet(
    @SerializedName("wallet_id") @Expose val wallet_id: String? = null,
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("description") @Expose val description: String? = null
) : Serializable
