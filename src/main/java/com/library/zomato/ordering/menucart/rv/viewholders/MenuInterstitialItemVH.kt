package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** A dish row shown between the menu's sections ([interstitialData]); a tap goes to [listener]. */
class MenuInterstitialItemVH(itemView: View, val listener: MenuItemClickListener?) : RecyclerView.ViewHolder(itemView) {

    var interstitialData: MenuItemData? = null
}
