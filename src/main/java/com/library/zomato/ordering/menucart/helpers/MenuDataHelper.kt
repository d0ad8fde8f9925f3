package com.library.zomato.ordering.menucart.helpers

/** The cart UI helper the menu's action and combo handlers hand out (getCartUIHelper). */
class MenuDataHelper
