package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.ZMenuItem

/** The cart of one restaurant ([resId]) as the menu, customisation and cart screens share it. */
interface CartRepo {
    val resId: Int

    /** The menu's dish with id [itemId], or null when the menu holds none. */
    fun getMenuItem(itemId: String): ZMenuItem?
}
