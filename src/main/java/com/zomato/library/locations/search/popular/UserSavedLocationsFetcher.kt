/*
 * ConsumerLocationSearchRepo calls fetchLocations with fromCache, and results come back through
 * the repo's callback interfaces.
 */
package com.zomato.library.locations.search.popular

import com.zomato.library.locations.search.ConsumerLocationSearchRepo

/**
 * Gets the user's saved and nearby locations.
 */
interface UserSavedLocationsFetcher {
    fun fetchSavedLocations(version: Int, responseCallback: ConsumerLocationSearchRepo.SavedLocationsCallback)

    fun fetchLocations(callback: ConsumerLocationSearchRepo.LocationsCallback, fromCache: Boolean)
}
