package com.zomato.library.locations

import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchCallback
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.library.locations.address.v2.network.LocationDetailsResponse
import com.zomato.library.locations.address.v2.network.LocationsApi
import retrofit2.Call
import retrofit2.Response

/**
 * Resolves picked locations into their full details and keeps the city of the app location.
 */
class LocationPreferences private constructor() {

    companion object {
        @JvmStatic
        val instance: LocationPreferences by lazy { LocationPreferences() }

        /** City of the app location, as of the last location resolved here. */
        @JvmField
        var cityId: Int = 0

        /**
         * Fetches the details of [location] (by its address, entity and position) and hands the
         * full location to [callback]; with [shouldSaveLocation] it also becomes the app location.
         * requestSource is sent as the request's source.
         */
        @JvmStatic
        fun fetchLocationDetails(
            location: ZomatoLocation,
            callback: LocationFetchCallback,
            requestSource: String?,
            shouldSaveLocation: Boolean,
        ) {
            val api = CommonsKitHelper.getService(LocationsApi::class.java)
            api.getLocationDetails(
                location.entityLatitude,
                location.entityLongitude,
                location.entityId.takeIf { it != 0 },
                location.entityType,
                location.addressId.takeIf { it != 0 },
                requestSource,
            ).enqueue(object : APICallback<LocationDetailsResponse>() {
                override fun onResponseImpl(call: Call<LocationDetailsResponse>, response: Response<LocationDetailsResponse>) {
                    val resolved = response.body()?.location
                    if (!response.isSuccessful || resolved == null) {
                        callback.onLocationError()
                        return
                    }
                    if (shouldSaveLocation) {
                        LocationKitUtils.getInstance().locationManager.setSavedLocation(resolved)
                        cityId = resolved.cityId ?: cityId
                    }
                    callback.onLocationResolved(resolved)
                }

                override fun onFailureImpl(call: Call<LocationDetailsResponse>, t: Throwable) {
                    callback.onLocationError()
                }
            })
        }
    }
}
