package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A payment method of a kind ([type], e.g. a net-banking or pay-later option): its [id] and [description];
 * a method linked by an input carries its UPI collect or wallet linking data.
 */
data class Subtype(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("id") @Expose val id: Int? = null,
    @SerializedName("description") @Expose val description: String? = null,
    @SerializedName("description_color") @Expose val descriptionColor: String? = null,
    @SerializedName("subtitle") @Expose val subtitle: String? = null,
    @SerializedName("subtitle_color") @Expose val subtitleColor: String? = null,
    @SerializedName("status") @Expose val status: Int? = null,
    @SerializedName("image_url") @Expose val imageUrl: String? = null,
    @SerializedName("display_text") @Expose val displayText: String? = null,
    @SerializedName("payment_category") @Expose val paymentCategory: String? = null,
    @SerializedName("upi_collect_linking_data") @Expose val upiCollectLinkingData: UpiCollectLinkingData? = null,
    @SerializedName("wallet_linking_data") @Expose val walletLinkingData: WalletLinkingData? = null
) : Serializable

/** How a UPI id is asked for to link a method: the field's hint, its check and the texts around it. */
data class UpiCollectLinkingData(
    @SerializedName("submit_text") @Expose val submitText: String? = null,
    @SerializedName("description") @Expose val description: String? = null,
    @SerializedName("description_image") @Expose val descriptionImage: String? = null,
    @SerializedName("regex") @Expose val regex: String? = null,
    @SerializedName("error_message") @Expose val errorMessage: String? = null,
    @SerializedName("input_hint") @Expose val inputHint: String? = null
) : Serializable

/** How a wallet's number is asked for to link it: the field's hint, its check and the texts around it. */
data class WalletLinkingData(
    @SerializedName("submit_text") @Expose val submitText: String? = null,
    @SerializedName("description") @Expose val description: String? = null,
    @SerializedName("subtitle") @Expose val subtitle: String? = null,
    @SerializedName("regex") @Expose val regex: String? = null,
    @SerializedName("error_message") @Expose val errorMesssage: String? = null,
    @SerializedName("input_hint") @Expose val inputHint: String? = null
) : Serializable
