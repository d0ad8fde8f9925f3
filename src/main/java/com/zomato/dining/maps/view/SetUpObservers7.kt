/*
 * Applies map config to the owner's map and fields: the zoom bounds, the selected map type, and
 * the zoom levels used for markers and hubs. Each missing field falls back to a fixed default, for
 * example a null maxZoomLevel gives 21. A null config instead clears the map's zoom bounds.
 */
package com.zomato.dining.maps.view

import com.zomato.dining.maps.data.MapConfigData

internal class SetUpObservers7(private val owner: DiningMapsFragment) : (MapConfigData?) -> Unit {
    override fun invoke(data: MapConfigData?) {
        if (data != null) {
            owner.googleMap?.setMaxZoomPreference(data.maxZoomLevel?.toFloat() ?: 21f)
            owner.googleMap?.setMinZoomPreference(data.minZoomLevel?.toFloat() ?: 2f)
            owner.selectedFilter = data.selectedMapType ?: ""
            owner.selectedZoom = data.markerZoomLevel?.toFloat() ?: 18f
            owner.poiZoom = data.hubZoomLevel?.toFloat() ?: 17f
        } else {
            owner.googleMap?.resetMinMaxZoomPreference()
        }
    }
}
