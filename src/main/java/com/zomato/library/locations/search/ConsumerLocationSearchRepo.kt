package com.zomato.library.locations.search

import androidx.lifecycle.MutableLiveData
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.library.locations.search.popular.UserSavedLocationsFetcher

/**
 * Saved and nearby locations of the user for the location search list.
 */
class ConsumerLocationSearchRepo(private val fetcher: UserSavedLocationsFetcher) {

    /** The latest list; a cached list may come first, then the server's. */
    val userLocations = MutableLiveData<List<ZomatoLocation>>()

    /** The last fetch failed. */
    val fetchFailed = MutableLiveData<Boolean>()

    fun loadUserLocations(fromCache: Boolean) {
        fetcher.fetchLocations(
            object : LocationsCallback {
                override fun onSuccess(locations: List<ZomatoLocation>) {
                    fetchFailed.value = false
                    userLocations.value = locations
                }

                override fun onFailure() {
                    fetchFailed.value = true
                }
            },
            fromCache,
        )
    }

    interface SavedLocationsCallback {
        fun onSuccess(locations: List<ZomatoLocation>)

        fun onFailure()
    }

    interface LocationsCallback {
        fun onSuccess(locations: List<ZomatoLocation>)

        fun onFailure()
    }
}
