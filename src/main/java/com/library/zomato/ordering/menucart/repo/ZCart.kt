package com.library.zomato.ordering.menucart.repo

/** The cart the menu's repo posts on its cart live data. */
class ZCart
