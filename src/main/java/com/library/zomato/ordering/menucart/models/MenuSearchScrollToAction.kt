package com.library.zomato.ordering.menucart.models

/** Where the menu scrolls to from a search result (MenuViewModel.onSearchScrollTo). */
class MenuSearchScrollToAction
