package com.library.zomato.ordering.menucart.repo

/** One line of the cart the menu's repo holds. */
class ZCartItem
