package com.library.zomato.ordering.menucart.rv.viewholders

/** The menu's auto-scrolling media carousel, by the name the menu's observers use. */
typealias SuperHitCarouselVH = MenuCustomisationCarouselVH
