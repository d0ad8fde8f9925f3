package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.viewmodels.MenuItemVM

/**
 * The image of a dish row: a tap tells [expandCollapseClickListener] whether the image was expanded
 * before the tap, then flips the dish's expanded state.
 */
class MenuItemImageViewHolder(
    itemView: View,
    val dataHolder: MenuItemVM,
    val expandCollapseClickListener: ExpandCollapseClickListener?
) : RecyclerView.ViewHolder(itemView) {

    interface ExpandCollapseClickListener {
        fun onMenuItemImageClicked(item: MenuItemData, position: Int, isExpanded: Boolean)
    }

    val item: MenuItemVM
        get() = dataHolder

    val listener: ExpandCollapseClickListener?
        get() = expandCollapseClickListener

    fun bind(data: MenuItemData?) {
        dataHolder.menuItemData = data
    }

    fun updateImageExpandState() {
        val menuItemData = dataHolder.menuItemData ?: return
        menuItemData.imageExpanded = !menuItemData.imageExpanded
        bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
    }

    fun refreshImageExpansion() = updateImageExpandState()
}
