package com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo

/**
 * The restaurant page's data source, as a host hands it to the page views
 * ([com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantInteraction.getRepository]).
 * Hosts that load no restaurant page return none.
 */
interface RestaurantRepository
