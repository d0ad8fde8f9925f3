/*
 * Declares a callback that reports a named action string for an adapter position.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage

interface PageEventListener {
    fun onItemAction(adapterPosition: Int, action: String)
}
