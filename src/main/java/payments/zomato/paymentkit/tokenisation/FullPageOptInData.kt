package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The card tokenisation opt-in page: its title and subtitle, the button that secures the card
 * ([bottomButton1], whose action names the card) and the one that leaves it as it is ([bottomButton2]).
 */
data class FullPageOptInData(
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("subtitle") @Expose val subtitle: String? = null,
    @SerializedName("bottom_button_1") @Expose val bottomButton1: ButtonData = ButtonData(),
    @SerializedName("bottom_button_2") @Expose val bottomButton2: ButtonData? = null
) : Serializable

/** A button of the tokenisation pages: its title, colour and icon, and what a tap does. */
data class ButtonData(
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("click_action") @Expose val clickAction: ClickAction? = null,
    @SerializedName("color") @Expose val color: String? = null,
    @SerializedName("icon") @Expose val icon: String? = null
) : Serializable

/** A tokenisation button's action: the card it secures. */
data class ClickAction(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("card_tokenisation_data") @Expose val cardTokenisationData: CardTokenisationData? = null
) : Serializable

/** The card to secure: [cardId], and the payment's [trackId]. */
data class CardTokenisationData(
    @SerializedName("track_id") @Expose val trackId: String? = null,
    @SerializedName("card_id") @Expose val cardId: String? = null
) : Serializable

/** The answer to an opt-in: its status and message. */
data class OptInResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null
) : Serializable

/** What the opt-in page is opened with: the order it follows and where it was opened from. */
data class TokenisationInitData(
    val orderId: String? = null,
    val source: String? = null,
    val pageData: FullPageOptInData? = null
) : Serializable
