package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** A dish shown between the menu's sections ([data]); a tap on its image goes to [interaction]. */
class MenuInterstitialViewHolder(itemView: View, val interaction: MenuItemImageInteraction?) : RecyclerView.ViewHolder(itemView) {

    var data: MenuItemData? = null
}
