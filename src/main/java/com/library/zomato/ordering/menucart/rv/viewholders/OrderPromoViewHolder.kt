package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuPromoData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A promo row of the menu ([promo]); a tap runs the promo's action through [listener]. */
class OrderPromoViewHolder(itemView: View, val listener: PromoClickListener?) : RecyclerView.ViewHolder(itemView) {

    /** The menu page: runs a promo's click action. */
    interface PromoClickListener {
        fun onPromoClicked(clickAction: ActionItemData?)
    }

    var promo: MenuPromoData? = null

    /** The promo bound, under the names the menu's tap handlers read it by. */
    val data: MenuPromoData? get() = promo
    val orderPromo: MenuPromoData? get() = promo

    fun handlePromoClick() {
        listener?.onPromoClicked(promo?.promoActionButton?.clickAction)
    }

    fun handleClick() = handlePromoClick()

    fun onPromoClicked() = handlePromoClick()
}
