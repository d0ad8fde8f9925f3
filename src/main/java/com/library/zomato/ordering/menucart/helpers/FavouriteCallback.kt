package com.library.zomato.ordering.menucart.helpers

/** Runs when the favourite (bookmark) button of a dish header is tapped. */
interface FavouriteCallback {
    fun onFavouriteClick()
}
