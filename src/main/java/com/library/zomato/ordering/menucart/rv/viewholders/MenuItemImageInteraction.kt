package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** The menu page: opens a dish's image, given the dish's [position] and whether its image is already expanded. */
interface MenuItemImageInteraction {
    fun onMenuItemImageClicked(item: MenuItemData, position: Int, imageExpanded: Boolean)
}
