package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.viewmodels.MenuItemVM
import com.zomato.commons.helpers.ResourceUtils

/**
 * A dish row: binds its dish ([data], also given to [viewModel]); a tap on the row is an item
 * click. Subclasses draw the dish.
 */
open class MenuItemViewHolder(
    itemView: View,
    val viewModel: MenuItemVM,
    interaction: MenuItemInteraction?
) : BaseMenuItemViewHolder(itemView, interaction) {

    /** What the menu page does for its dish rows. */
    interface Callback : MenuItemInteraction

    var data: MenuItemData? = null
        private set

    /** Size and spacing of the dish's veg/non-veg tag icon, in px. */
    protected val tagIconSize: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
    protected val tagIconSpacing: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

    init {
        itemView.setOnClickListener { interaction?.onItemClicked(data) }
    }

    open fun bind(data: MenuItemData?) {
        this.data = data
        viewModel.menuItemData = data
    }

    /** [data] under the name the row's click listeners read it by. */
    val itemData: MenuItemData? get() = data
}
