package payments.zomato.wallet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The Zomato wallet section of a cart as the payments server answers it: its title and balance line. */
data class ZWalletCartResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("subtitle") @Expose val subtitle: String? = null
) : Serializable
