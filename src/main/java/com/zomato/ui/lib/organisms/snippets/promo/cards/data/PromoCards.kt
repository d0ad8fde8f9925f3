package com.zomato.ui.lib.organisms.snippets.promo.cards.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import java.io.Serializable

/** An offer the user can apply: its code, title and description, and the kind of offer it is ("promo"...). */
data class Voucher(
    @Expose @SerializedName("code") val voucherCode: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("description") val description: TextData? = null,
    @Expose @SerializedName("offer_type") val offerType: String? = null
) : Serializable {
    /** The voucher's extra details and apply button, fetched after the list. */
    @Expose @SerializedName("bottom_container") var bottomContainer: TextData? = null
    @Expose @SerializedName("apply_button") var applyButton: com.zomato.ui.atomiclib.data.button.ButtonData? = null
    var isAdditionalInfoFetched: Boolean = false
}

/** A card of the offers list showing one [voucher]. */
open class BasePromoCardData(
    @Expose @SerializedName("voucher") val voucher: Voucher? = null
) : BaseSnippetData()

/** A voucher card (a code the user holds). */
class VoucherCardData(voucher: Voucher? = null) : BasePromoCardData(voucher)

/** A promo card (an offer of the restaurant or the app). */
class PromoCardData(voucher: Voucher? = null) : BasePromoCardData(voucher)
