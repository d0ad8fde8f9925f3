/*
 * Loads the user's saved and known locations through LocationsApi and hands the results to
 * repository callbacks. fetchSavedLocations enqueues a versioned request and wraps its callback in
 * SavedLocationsResponseCallback. fetchLocations can first serve a sorted list decoded from the
 * CACHED_USER_LOCATIONS preference. It then enqueues a network request that carries the last known
 * coordinates when location is available.
 */
package com.zomato.library.locations.search.popular

import com.google.gson.reflect.TypeToken
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.library.locations.address.v2.network.LocationsApi
import com.zomato.library.locations.search.ConsumerLocationSearchRepo
import com.library.zomato.commonskit.CommonsKitHelper

class UserSavedLocationsFetcherImpl : UserSavedLocationsFetcher {
    /**
     * Obtained once per instance when it is constructed, then shared by both fetch methods.
     */
    private val locationsApi = CommonsKitHelper.getService(LocationsApi::class.java)

    override fun fetchSavedLocations(version: Int, responseCallback: ConsumerLocationSearchRepo.SavedLocationsCallback) {
        val call = locationsApi.getSavedLocations(NetworkUtils.getVersionMap(), version)
        call.enqueue(SavedLocationsResponseCallback(responseCallback))
    }

    /**
     * The network request is enqueued whether or not the cache produced a list. With fromCache
     * set, the caller may get onSuccess from the cache before LocationsResponseCallback handles
     * the network reply.
     */
    override fun fetchLocations(callback: ConsumerLocationSearchRepo.LocationsCallback, fromCache: Boolean) {
        val locationEnabled = LocationKitUtils.LocationPrefs.isLocationAvailable()
        if (fromCache) {
            // serve the cached locations first, if there are any
            val cachedUserLocationString = BasePreferencesManager.getString("CACHED_USER_LOCATIONS", null)
            // A missing preference or a string Gson cannot parse both give null, so a corrupt
            // cache never throws out of this method.
            val cachedUserLocationList = if (cachedUserLocationString != null) {
                try {
                    CommonsKitHelper.getGson().fromJson<List<ZomatoLocation>>(cachedUserLocationString,
                                                                              object : TypeToken<List<ZomatoLocation>?>() {}.type)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            // A null or empty list removes the preference key, so a cache that parsed to an empty
            // array is dropped instead of being read again next time.
            val sortedCachedUserLocationList = if (cachedUserLocationList != null && cachedUserLocationList.isNotEmpty()) {
                // The distance text on each cached item is overwritten in place before sorting,
                // because the sort comparator receives this fetcher.
                cachedUserLocationList.also {
                    for (data in it) {
                        data.setDistanceText("")
                    }
                }.sortedWith(
                    SavedLocationsComparator(this)
                )
            } else {
                BasePreferencesManager.remove("CACHED_USER_LOCATIONS")
                null
            }
            // onSuccess is called from the cache only for a non-empty sorted list. An empty or
            // failed cache leaves the network reply as the only result.
            if (sortedCachedUserLocationList?.isNotEmpty() == true) {
                callback.onSuccess(sortedCachedUserLocationList)
            }
        }
        // When location is unavailable, latitude, longitude and accuracy all go to the API as
        // null.
        val latitude = if (locationEnabled) LocationKitUtils.LocationPrefs.getLastLocation().coordinates.latitude else null
        val longitude = if (locationEnabled) LocationKitUtils.LocationPrefs.getLastLocation().coordinates.longitude else null
        // toInt truncates the accuracy, so 12.7 is sent as 12.
        val accuracy = if (locationEnabled) LocationKitUtils.LocationPrefs.getLastLocation().getAccuracy().toInt() else null
        val call = locationsApi.getUserLocations(latitude, longitude, accuracy, NetworkUtils.getVersionMap())
        call.enqueue(LocationsResponseCallback(this, callback))
    }
}
