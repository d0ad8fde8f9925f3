package com.library.zomato.ordering.menucart.helpers

/** Helper the menu's view model holds (MenuViewModel.menuHelper). */
class MenuHelper
