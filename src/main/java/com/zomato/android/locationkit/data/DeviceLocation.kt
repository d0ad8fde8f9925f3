package com.zomato.android.locationkit.data

import android.location.Location
import com.google.android.gms.maps.model.LatLng

/**
 * A position the device reported: its coordinates and accuracy in metres.
 */
class DeviceLocation(private val location: Location) {
    val coordinates: LatLng = LatLng(location.latitude, location.longitude)

    fun getAccuracy(): Float = location.accuracy
}
