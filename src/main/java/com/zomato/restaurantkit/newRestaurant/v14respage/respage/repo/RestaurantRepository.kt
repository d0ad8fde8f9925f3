package com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo

import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaDataHolder

/**
 * The restaurant page's data source, as a host hands it to the page views
 * ([com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantInteraction.getRepository]).
 * Hosts that load no restaurant page return none.
 */
interface RestaurantRepository {
    /** The restaurant the page is open for; none unless a host's source holds it. */
    val metaDataHolder: RestaurantMetaDataHolder? get() = null
}
