package com.library.zomato.ordering.menucart.rv.data

/** Asks the menu to hide a dish row's separator. */
class MenuItemHideSeparatorPayload
