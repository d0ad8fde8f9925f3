package com.library.zomato.ordering.menucart.rv.data

/** Where a dish sits in the menu's nested categories (MenuRepo.getItemDepthData). */
class MenuItemDepthData
