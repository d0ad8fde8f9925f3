package com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo

/** The restaurant page's snippet list model; [getData] (re)loads the snippets, e.g. on a retry tap. */
interface SnippetRestaurantViewModel {
    fun getData()
}
