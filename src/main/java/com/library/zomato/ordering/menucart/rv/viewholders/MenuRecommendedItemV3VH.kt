package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** A recommended dish ([itemData]) offered in place of a cart item; a tap asks [interaction] to replace it. */
class MenuRecommendedItemV3VH(
    itemView: View,
    val interaction: Interaction?,
    val feedbackView: View?
) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun replaceItem(itemId: String, parentCount: Int, parentItemId: String)
    }

    var itemData: MenuItemData? = null
}
