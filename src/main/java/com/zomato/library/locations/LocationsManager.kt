package com.zomato.library.locations

import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils

/** The app's locations: a location the user picks becomes the app location. */
class LocationsManager private constructor() {

    /**
     * The user picked [location] in a search opened from [searchSource]; it becomes the app
     * location. [addressId] names the saved address it came from, if any; [isFromCurrentLocation]
     * when it is the device's position.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onLocationSelected(location: ZomatoLocation, addressId: String?, searchSource: String, isFromCurrentLocation: Boolean) {
        LocationKitUtils.getInstance().locationManager.setSavedLocation(location)
    }

    companion object {
        @JvmStatic
        val instance: LocationsManager by lazy { LocationsManager() }
    }
}
