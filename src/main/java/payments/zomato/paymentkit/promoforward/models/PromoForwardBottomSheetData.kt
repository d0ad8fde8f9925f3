package payments.zomato.paymentkit.promoforward.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How a promo sheet opens: the share of the screen's height it takes ([heightRatio]). */
data class PromoForwardBottomSheetData(
    @SerializedName("height_ratio")
    @Expose
    val heightRatio: Double? = null
) : Serializable
