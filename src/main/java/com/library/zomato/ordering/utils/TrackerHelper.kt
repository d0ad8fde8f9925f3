package com.library.zomato.ordering.utils

import com.library.zomato.commonskit.commons.CleverTapEvent
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.commons.helpers.BasePreferencesManager

/** Builds CleverTap events stamped with where the user is. */
object TrackerHelper {

    /** The event [name] with the user's latitude, longitude and city. */
    @JvmStatic
    fun createCleverTapEvent(name: String): CleverTapEvent = CleverTapEvent(
        name,
        LocationKitUtils.LocationPrefs.getLatitude(),
        LocationKitUtils.LocationPrefs.getLongitude(),
        LocationKitUtils.LocationPrefs.getCityId(),
    )

    /** [createCleverTapEvent] plus the default properties: place, country and device id. */
    @JvmStatic
    fun getClevertapEventWithDefaultProperties(name: String): CleverTapEvent {
        val place = LocationKitUtils.LocationPrefs.getPlace()
        val country = LocationKitUtils.LocationPrefs.getCountry()
        return createCleverTapEvent(name).apply {
            setPlace(place?.placeName, place?.placeId)
            addProperty(country?.countryId ?: 0, "Country_ID")
            addProperty(country?.countryName ?: "", "Country_Name")
            addProperty(BasePreferencesManager.getString("app_id", ""), "Device_ID")
        }
    }
}
