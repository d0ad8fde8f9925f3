package com.application.zomato.newRestaurant.view

/**
 * The menu page's two app bar offset listeners. [ResMenuCartObserver] is [AppBarOffsetListener]:
 * its kind 0 moves the sticky views with the bar and switches the page between its collapsed and
 * expanded states. [ResMenuCartCallback] is [AppBarOffsetListener2]: its kind 0 blends the header
 * colour as the bar collapses.
 */
typealias ResMenuCartObserver = AppBarOffsetListener

typealias ResMenuCartCallback = AppBarOffsetListener2
