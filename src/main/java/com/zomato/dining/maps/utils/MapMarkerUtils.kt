package com.zomato.dining.maps.utils

import android.graphics.Bitmap
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLngBounds

/** Marker icons and map bounds of the dining map. */
object MapMarkerUtils {

    /** The part of the map on screen; null before the map exists. */
    @JvmStatic
    fun getVisibleBounds(googleMap: GoogleMap?): LatLngBounds? = googleMap?.projection?.visibleRegion?.latLngBounds

    /** [bitmap] drawn at [scale] times its size as a marker icon; null without a bitmap. */
    @JvmStatic
    fun getMarkerIcon(scale: Double, bitmap: Bitmap?): BitmapDescriptor? {
        bitmap ?: return null
        val scaled = if (scale == 1.0) bitmap else Bitmap.createScaledBitmap(
            bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true
        )
        return BitmapDescriptorFactory.fromBitmap(scaled)
    }
}
