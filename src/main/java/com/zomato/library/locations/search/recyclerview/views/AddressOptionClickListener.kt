package com.zomato.library.locations.search.recyclerview.views

import android.content.Context
import android.view.MenuItem
import android.widget.PopupMenu
import com.library.zomato.ordering.utils.ActionClickHelper

/**
 * Runs the address option tapped in a location row's options menu: the menu item's id is the
 * option's index in the row's [com.zomato.library.locations.search.recyclerview.data.LocationItemData.actionsList].
 */
class AddressOptionClickListener(
    private val viewHolder: LocationSearchViewHolder,
    private val context: Context
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val button = viewHolder.itemData?.actionsList?.getOrNull(item.itemId) ?: return false
        return ActionClickHelper.handleClickAction(button.clickAction, context)
    }
}
