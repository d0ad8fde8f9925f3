/*
 * Holds the bank touch points reply as Gson reads it. Each of the nine JSON keys maps to a private
 * string field, and the get methods are the only way to read them. Amounts such as the balance and
 * the initial charge stay strings here, because this class parses nothing.
 */
package payments.zomato.paymentkit.adcbtouchpoints.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The bank touch points answer: the page's texts, the points balance and the initial charge. */
class TouchPointData(
    @SerializedName("title") @Expose private val title: String? = null,
    @SerializedName("subtitle") @Expose private val subtitle: String? = null,
    @SerializedName("display_balance") @Expose private val displayBalance: String? = null,
    @SerializedName("touch_points_section_message") @Expose private val touchPointsSectionMessage: String? = null,
    @SerializedName("card_section_message") @Expose private val cardSectionMessage: String? = null,
    @SerializedName("min_limit_message") @Expose private val minLimitMessage: String? = null,
    @SerializedName("terms_message") @Expose private val termsMessage: String? = null,
    @SerializedName("balance") @Expose private val balance: String? = null,
    @SerializedName("initial_charge_to_touch_points") @Expose private val initialChargeToTouchPoints: String? = null
) : Serializable {
    /**
     * Every field defaults to null, so Kotlin gives the class a no-arg constructor. A key missing
     * from the JSON therefore leaves its getter returning null, and callers must handle null for
     * each value.
     */
    fun getTitle(): String? = title
    fun getSubtitle(): String? = subtitle
    fun getDisplayBalance(): String? = displayBalance
    fun getTouchPointsSectionMessage(): String? = touchPointsSectionMessage
    fun getCardSectionMessage(): String? = cardSectionMessage
    fun getMinLimitMessage(): String? = minLimitMessage
    fun getTermsMessage(): String? = termsMessage
    fun getBalance(): String? = balance
    fun getInitialChargeToTouchPoints(): String? = initialChargeToTouchPoints
}
