package com.zomato.library.locations.search.api

import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.library.locations.address.v2.network.LocationSearchResponse
import com.zomato.library.locations.address.v2.network.LocationsApi
import retrofit2.Call
import retrofit2.Response

/**
 * Searches served locations by text, nearest first from the device position when it is known.
 * Only the answer to the latest query is delivered.
 */
class LocationSearchResultsFetcherImpl(
    private val api: LocationsApi = CommonsKitHelper.getService(LocationsApi::class.java),
) {
    private var pending: Call<LocationSearchResponse>? = null

    /** [onResult] gets the matching locations, or null when the search failed. */
    fun fetchResults(query: String, onResult: (List<ZomatoLocation>?) -> Unit) {
        pending?.cancel()
        val device = LocationKitUtils.getInstance().locationManager.lastDeviceLocation
        val call = api.searchLocations(query, device?.latitude, device?.longitude)
        pending = call
        call.enqueue(object : APICallback<LocationSearchResponse>() {
            override fun onResponseImpl(call: Call<LocationSearchResponse>, response: Response<LocationSearchResponse>) {
                if (call.isCanceled) return
                onResult(if (response.isSuccessful) response.body()?.locations.orEmpty() else null)
            }

            override fun onFailureImpl(call: Call<LocationSearchResponse>, t: Throwable) {
                if (call.isCanceled) return
                onResult(null)
            }
        })
    }

    fun cancel() {
        pending?.cancel()
    }
}
