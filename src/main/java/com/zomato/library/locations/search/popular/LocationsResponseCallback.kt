/*
 * Sits between the locations API call and ConsumerLocationSearchRepo.LocationsCallback. The
 * fetcher it is given is used only to build the comparator that sorts the list. A failed or
 * bodiless answer goes to onFailure without touching the cache.
 */
package com.zomato.library.locations.search.popular

import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.library.locations.address.v2.network.LocationSearchResponse
import com.zomato.library.locations.search.ConsumerLocationSearchRepo
import retrofit2.Call
import retrofit2.Response

/**
 * Caches the user locations of a successful answer ("CACHED_USER_LOCATIONS", read back by
 * UserSavedLocationsFetcherImpl), records how many are saved addresses, and hands them on sorted.
 */
class LocationsResponseCallback(
    private val fetcher: UserSavedLocationsFetcherImpl,
    private val callback: ConsumerLocationSearchRepo.LocationsCallback,
) : APICallback<LocationSearchResponse>() {

    override fun onResponseImpl(call: Call<LocationSearchResponse>, response: Response<LocationSearchResponse>) {
        val locations = response.body()?.locations
        // A successful answer whose body or list is null counts as a failure, so the cache is only
        // ever overwritten with a real list.
        if (!response.isSuccessful || locations == null) {
            callback.onFailure()
            return
        }
        BasePreferencesManager.putString("CACHED_USER_LOCATIONS", CommonsKitHelper.getGson().toJson(locations))
        // Entries with addressId 0 are not counted: ids 12, 0 and 7 give a count of 2.
        LocationKitUtils.LocationPrefs.setSavedAddressCount(locations.count { it.addressId != 0 })
        callback.onSuccess(locations.sortedWith(SavedLocationsComparator(fetcher)))
    }

    override fun onFailureImpl(call: Call<LocationSearchResponse>, t: Throwable) {
        callback.onFailure()
    }
}
