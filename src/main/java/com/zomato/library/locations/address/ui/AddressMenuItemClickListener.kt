package com.zomato.library.locations.address.ui

import android.view.MenuItem
import android.widget.PopupMenu
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.library.locations.address.ui.items.UserAddressItem

/**
 * The option picked in a saved address's menu: the menu item's id is the option's index in the
 * row's options, whose click action runs.
 */
class AddressMenuItemClickListener(
    private val activity: UserAddressesActivity,
    private val address: UserAddress,
    private val addressItem: UserAddressItem,
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val option = addressItem.options?.getOrNull(item.itemId) ?: return false
        return ActionClickHelper.handleActionItem(option.clickAction, activity)
    }
}
