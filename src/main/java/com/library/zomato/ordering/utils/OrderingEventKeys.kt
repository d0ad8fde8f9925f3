package com.library.zomato.ordering.utils

/** EventBus keys of ordering events that the menu and cart pages listen to. */
object OrderingEventKeys {
    /** A menu item's stock changed: the payload is its id and the most it can be added now. */
    const val MENU_ITEM_MAX_QUANTITY = "menu_item_max_quantity"
}
