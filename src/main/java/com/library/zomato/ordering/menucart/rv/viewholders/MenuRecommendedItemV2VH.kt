package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemDataV2

/** A recommended dish row (v2); a tap hands the dish and its place in the list to [listener]. */
class MenuRecommendedItemV2VH(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {
    var data: MenuRecommendedItemDataV2? = null

    interface Listener {
        fun onMenuItemClicked(data: MenuRecommendedItemDataV2, position: Int)
    }
}
