package com.zomato.dining.maps.utils

import android.content.Context
import android.graphics.Bitmap
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ui.IconGenerator
import com.zomato.dining.maps.data.DiningMarkerData
import com.zomato.dining.maps.data.POIData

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

    /**
     * The icon maker of a "pin" marker: a bubble with the marker's title, red when [isSelected] and
     * white otherwise; paired with the title it shows.
     */
    @JvmStatic
    fun getPinIconGenerator(context: Context, markerData: DiningMarkerData, isSelected: Boolean): Pair<IconGenerator?, String?> {
        val title = markerData.markerInfo?.title?.text
        val generator = IconGenerator(context).apply {
            setContentView(TextView(context).apply { text = title })
            setStyle(if (isSelected) IconGenerator.STYLE_RED else IconGenerator.STYLE_WHITE)
        }
        return generator to title
    }

    /**
     * The marker of a point of interest at its place, with its title in a bubble (blue for the
     * marker of an expanded area, white for a point), paired with that icon.
     */
    @JvmStatic
    fun createMarkerOptions(context: Context, poi: POIData, isClusterMarker: Boolean): Pair<MarkerOptions, Bitmap?> {
        val generator = IconGenerator(context).apply {
            setStyle(if (isClusterMarker) IconGenerator.STYLE_BLUE else IconGenerator.STYLE_WHITE)
        }
        val icon = generator.makeIcon(poi.markerInfo?.title?.text)
        val place = poi.mapData?.latLng
        val options = MarkerOptions()
            .position(LatLng(place?.latitude ?: 0.0, place?.longitude ?: 0.0))
            .snippet(poi.identifier)
            .icon(BitmapDescriptorFactory.fromBitmap(icon))
            .anchor(generator.anchorU, generator.anchorV)
        return options to icon
    }
}
