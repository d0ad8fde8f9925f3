package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** A recommended dish row ([recommendedItemData]); a tap goes to [listener] with the dish's place in the recommendations. */
class MenuRecommendedItemVH(itemView: View, val listener: MenuItemClickListener) : RecyclerView.ViewHolder(itemView) {

    var recommendedItemData: MenuItemData? = null
}
