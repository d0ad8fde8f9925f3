package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantInteraction
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantPageActions
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo.RestaurantRepository

/** What the restaurant page's snippets and header buttons talk to: the page host ([interaction]). */
class RestaurantAdapterInteractionImpl(val interaction: RestaurantInteraction?) {
    /** The page's data source, from the host. */
    fun repository(): RestaurantRepository? = interaction?.getRepository()

    /** The page's actions, from the host. */
    fun interaction(): RestaurantPageActions? = interaction?.getActionListener()
}
