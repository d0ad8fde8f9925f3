package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** A dish card (V3) of the menu; a tap on its image goes to [interaction] and then flips the image's expanded state. */
class MenuItemV3ViewHolder(
    itemView: View,
    val interaction: MenuItemCardViewHolder.ImageInteraction?
) : RecyclerView.ViewHolder(itemView) {

    /** The dish the card shows. */
    class ItemState(var menuItemData: MenuItemData? = null)

    val itemState = ItemState()

    /** Set when the card shows a recommended dish. */
    var recommendedItemData: MenuItemData? = null

    /** The image tap has been reported: the dish's image now shows expanded if it was not, and the other way round. */
    fun onImageClickHandled() {
        val itemData = itemState.menuItemData ?: return
        itemData.imageExpanded = !itemData.imageExpanded
    }
}
