/*
 * Holds the place search state behind LiveData. Each query edit records itself as the latest text
 * and starts a search, and a reply is published only if its query is still the latest, so a slow
 * reply for old text cannot overwrite a newer list. The current-location path fetches a device
 * fix, builds a ZomatoLocation from its coordinates and asks LocationPreferences for its details;
 * both that path and a tapped row end in onLocationPicked, which reports to the callback.
 */
package com.application.zomato.activities.searchplace

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchCallback
import com.zomato.android.locationkit.fetcher.gps.DeviceLocationFetcher
import com.zomato.android.locationkit.fetcher.gps.DeviceLocationListener
import com.zomato.android.locationkit.fetcher.gps.LocationRequestConfig
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.LocationPreferences
import com.zomato.library.locations.search.api.LocationSearchResultsFetcherImpl

/**
 * The search-place list: places predicted for the typed text, and the device's current location.
 * The place picked (or the current location, once resolved) goes to the callback.
 */
class SearchPlaceViewModel : ViewModel() {

    /**
     * Set and cleared by the activity; every report goes through a null check, so while it is null
     * results are dropped.
     */
    @JvmField
    var callback: Callback? = null

    private val resultsFetcher = LocationSearchResultsFetcherImpl()

    /**
     * Starts with an empty list so observers get a value as soon as they attach.
     */
    private val _predictions = MutableLiveData<List<ZomatoLocation>>(emptyList())
    val predictions: LiveData<List<ZomatoLocation>> = _predictions

    /** The location to pick is the device's current one. */
    private var useCurrentLocation = false

    /**
     * Must be true when the device fix arrives, or resolve() drops the fix.
     */
    fun setUseCurrentLocation(use: Boolean) {
        useCurrentLocation = use
    }

    @JvmField
    val locationFetcher = CurrentLocationFetcher()

    /** The text most recently given to [onQueryChanged]; replies for any other text are dropped. */
    private var latestQuery = ""

    fun onQueryChanged(query: String) {
        latestQuery = query
        // latestQuery is updated before this check: type "pi" and then clear the field, and the
        // reply for "pi" no longer matches "" and is dropped.
        if (query.isBlank()) {
            _predictions.value = emptyList()
            return
        }
        // The search gets the trimmed text but the reply is matched against the untrimmed query; a
        // null reply is shown as an empty list.
        resultsFetcher.fetchResults(query.trim()) { found ->
            if (latestQuery == query) _predictions.value = found.orEmpty()
        }
    }

    fun onLocationPicked(location: ZomatoLocation) {
        // Reset so that a device fix arriving after a manual pick is not resolved into a second
        // pick.
        useCurrentLocation = false
        callback?.onLocationPicked(location)
    }

    /**
     * Gets the device position and resolves it into the served location there.
     */
    inner class CurrentLocationFetcher {
        fun fetchCurrentLocation() {
            // A new fetcher is built and started on each call; a failure goes to the callback as
            // unavailable.
            DeviceLocationFetcher(
                ResourceUtils.getContext(),
                LocationRequestConfig(5, 10000L, 100, 1, null, emptyList(), "locationNotFetchedFromSystem"),
                object : DeviceLocationListener {
                    override fun onLocationFetched(location: Location) = resolve(location)

                    override fun onLocationFetchFailed(reason: String) {
                        callback?.onLocationUnavailable()
                    }
                },
            ) {}.start()
        }

        private fun resolve(location: Location) {
            // A fix that arrives while the flag is off is ignored, e.g. after the user already
            // tapped a place.
            if (!useCurrentLocation) return
            val picked = ZomatoLocation().apply {
                entityLatitude = location.latitude
                entityLongitude = location.longitude
            }
            // A resolved location goes through onLocationPicked like a tapped row, so it also
            // resets the flag; an error tells the callback the location is unavailable.
            LocationPreferences.fetchLocationDetails(
                picked,
                object : LocationFetchCallback {
                    override fun onLocationResolved(zomatoLocation: ZomatoLocation) = onLocationPicked(zomatoLocation)

                    override fun onLocationError() {
                        callback?.onLocationUnavailable()
                    }
                },
                "search_place",
                false,
            )
        }
    }

    /**
     * Implemented by the activity's ViewModelCallback; both methods run only while the callback is
     * set.
     */
    interface Callback {
        fun onLocationPicked(location: ZomatoLocation)

        fun onLocationUnavailable()
    }
}
