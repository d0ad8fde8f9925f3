package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** What a dish row of the menu shows: the dish last bound to it. */
class MenuItemVM {
    var menuItemData: MenuItemData? = null
}
