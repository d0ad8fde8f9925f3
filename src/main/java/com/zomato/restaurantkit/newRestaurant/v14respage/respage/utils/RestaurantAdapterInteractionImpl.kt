package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantInteraction

/** What the restaurant page's snippets and header buttons talk to: the page host ([interaction]). */
class RestaurantAdapterInteractionImpl(val interaction: RestaurantInteraction?)
