package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** What a dish row of the menu shows: the dish last bound to it. */
class MenuItemVM {
    var menuItemData: MenuItemData? = null

    /** A tap on the description opens it in full once it is already expanded in the row. */
    fun shouldOpenDescription(): Boolean = menuItemData?.isDescriptionExpanded == true

    /** [menuItemData] under the name the row's AR button reads it by. */
    val item: MenuItemData? get() = menuItemData

    /** [menuItemData] under the name the snippet row's button reads it by. */
    val itemData: MenuItemData? get() = menuItemData
}
