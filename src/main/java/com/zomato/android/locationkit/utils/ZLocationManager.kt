package com.zomato.android.locationkit.utils

import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.helpers.BasePreferencesManager

/**
 * Holds the app location (the ZomatoLocation the app works with, kept in preferences across
 * launches) and the last position the device reported.
 */
class ZLocationManager {

    /** Snapping config the server sent with home data. */
    var gpsSnappingConfig: ZomatoLocation.GPSSnappingConfig? = null

    /** Every change of the app location, the stored one first. */
    val locationLiveData: MutableLiveData<ZomatoLocation?> = MutableLiveData(readSavedLocation())

    /** Last position the device reported, or null before the first fix. */
    var lastDeviceLocation: Location? = null

    val latitude: Double
        get() = lastDeviceLocation?.latitude ?: 0.0

    val longitude: Double
        get() = lastDeviceLocation?.longitude ?: 0.0

    fun getSavedLocation(): ZomatoLocation? = locationLiveData.value

    /**
     * Makes [location] the app location and stores it.
     */
    fun setSavedLocation(location: ZomatoLocation) {
        BasePreferencesManager.putString(KEY_LOCATION, Gson().toJson(location))
        locationLiveData.value = location
    }

    companion object {
        private const val KEY_LOCATION = "current_zomato_location"

        private fun readSavedLocation(): ZomatoLocation? {
            val json = BasePreferencesManager.getString(KEY_LOCATION, null) ?: return null
            return runCatching { Gson().fromJson(json, ZomatoLocation::class.java) }.getOrNull()
        }

        /** City of the app location, 0 when there is none. */
        @JvmStatic
        fun currentCityId(): Int = LocationKitUtils.getInstance().locationManager.getSavedLocation()?.cityId ?: 0
    }
}
