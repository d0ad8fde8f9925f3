package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** The menu page: opens a tapped dish, given its [position]. */
interface MenuItemClickListener {
    fun onMenuItemClicked(item: MenuItemData, position: Int)
}
