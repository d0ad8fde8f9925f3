/*
 * Adapts the locations API answer to ConsumerLocationSearchRepo.SavedLocationsCallback. Unlike
 * LocationsResponseCallback, it passes the list on unsorted and does not cache it.
 */
package com.zomato.library.locations.search.popular

import com.zomato.commons.network.retrofit.APICallback
import com.zomato.library.locations.address.v2.network.LocationSearchResponse
import com.zomato.library.locations.search.ConsumerLocationSearchRepo
import retrofit2.Call
import retrofit2.Response

/**
 * Hands the saved locations of a successful answer to the callback; anything else is a failure.
 */
class SavedLocationsResponseCallback(
    private val callback: ConsumerLocationSearchRepo.SavedLocationsCallback,
) : APICallback<LocationSearchResponse>() {

    override fun onResponseImpl(call: Call<LocationSearchResponse>, response: Response<LocationSearchResponse>) {
        val locations = response.body()?.locations
        // A successful answer with a null body or list still goes to onFailure, while an empty
        // list counts as success.
        if (response.isSuccessful && locations != null) {
            callback.onSuccess(locations)
        } else {
            callback.onFailure()
        }
    }

    override fun onFailureImpl(call: Call<LocationSearchResponse>, t: Throwable) {
        callback.onFailure()
    }
}
