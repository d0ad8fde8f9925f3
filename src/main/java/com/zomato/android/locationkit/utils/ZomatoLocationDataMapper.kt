package com.zomato.android.locationkit.utils

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation

/**
 * Turns a saved address into the location the map and the app work with.
 */
object ZomatoLocationDataMapper {
    @JvmStatic
    fun toZomatoLocation(address: UserAddress?): ZomatoLocation {
        val location = ZomatoLocation()
        if (address != null) {
            location.addressId = address.id ?: 0
            location.entityLatitude = address.latitude
            location.entityLongitude = address.longitude
            location.displayTitle = address.alias
            location.entitySubtitle = address.addressText
        }
        return location
    }
}
