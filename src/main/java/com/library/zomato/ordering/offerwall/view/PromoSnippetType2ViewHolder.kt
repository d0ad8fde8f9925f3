package com.library.zomato.ordering.offerwall.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.offerwall.data.OfferWallPromoData

/** An offer row of the offer wall ([promoData]); its bottom-right button goes to [interaction]. */
class PromoSnippetType2ViewHolder(itemView: View, private val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onRightButtonClicked(promo: OfferWallPromoData?)
    }

    var promoData: OfferWallPromoData? = null

    fun bind(data: OfferWallPromoData?) {
        promoData = data
    }

    fun handleRightButtonClick() {
        interaction?.onRightButtonClicked(promoData)
    }
}
