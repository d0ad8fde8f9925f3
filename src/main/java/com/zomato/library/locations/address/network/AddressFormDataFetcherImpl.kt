/*
 * Loads and saves the address form over the API service and hands each outcome to a callback as a
 * single nullable value. Saving adds the position to the caller's fields: the saved app location's
 * coordinates, or the current ones when none is saved. Both calls go through [ResultCallback],
 * which turns every failure into null.
 */
package com.zomato.library.locations.address.network

import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.library.locations.address.v2.network.SaveAddressResponse
import retrofit2.Call
import retrofit2.Response

/**
 * Loads and saves the address form; the address is saved at the app location.
 */
class AddressFormDataFetcherImpl(
    private val apiService: AddressFormApiService,
    private val locationKitUtils: LocationKitUtils,
) {
    fun fetchForm(source: String?, onResult: (AddressFormResponse?) -> Unit) {
        apiService.getAddressForm(source).enqueue(ResultCallback(onResult))
    }

    fun saveAddress(values: Map<String, String>, source: String?, onResult: (SaveAddressResponse?) -> Unit) {
        // Copied into a new map, so the caller's map is left as it was when lat, lon and source
        // are added.
        val body = HashMap(values)
        val location = locationKitUtils.locationManager.getSavedLocation()
        // Each coordinate falls back on its own to the current position when no location is saved;
        // these keys replace any "lat" or "lon" already in [values].
        body["lat"] = (location?.entityLatitude ?: LocationKitUtils.getCurrentLatitude()).toString()
        body["lon"] = (location?.entityLongitude ?: LocationKitUtils.getCurrentLongitude()).toString()
        // With a null source, no "source" field is sent.
        source?.let { body["source"] = it }
        apiService.saveAddress(body).enqueue(ResultCallback(onResult))
    }

    /**
     * Gives null for a network failure, a non-2xx response or a 2xx response with no body, so
     * callers cannot tell these apart.
     */
    private class ResultCallback<T>(private val onResult: (T?) -> Unit) : APICallback<T>() {
        override fun onResponseImpl(call: Call<T>, response: Response<T>) {
            onResult(if (response.isSuccessful) response.body() else null)
        }

        override fun onFailureImpl(call: Call<T>, t: Throwable) {
            onResult(null)
        }
    }
}
