package com.library.zomato.ordering.menucart.viewmodels

/** The menu page's view model, under the name the menu's listeners and tasks give it. */
typealias MenuFragmentViewModelImpl = MenuViewModelImpl
