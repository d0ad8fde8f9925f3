package com.zomato.library.locations.address.v2.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap

/**
 * Sets up a location map: no compass, toolbar or built-in my-location button (the screen has its
 * own), and the blue my-location dot when asked for and the permission is there.
 */
object LocationMapUtils {
    @SuppressLint("MissingPermission")
    @JvmStatic
    fun setupMap(context: Context, map: GoogleMap, showMyLocation: Boolean) {
        map.uiSettings.isCompassEnabled = false
        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.isMyLocationButtonEnabled = false
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        map.isMyLocationEnabled = showMyLocation && granted
    }
}
