package com.zomato.android.locationkit.ui

import android.content.Context
import android.util.AttributeSet
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView

/** A map view that keeps its [googleMap] once the map is ready. */
class CustomMapView : MapView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /** The map; set once [loadMap] has delivered it. */
    lateinit var googleMap: GoogleMap

    val isMapReady: Boolean get() = ::googleMap.isInitialized

    /** Asks for the map and hands it to [onReady] once it is ready. */
    fun loadMap(onReady: (GoogleMap) -> Unit) {
        getMapAsync { map ->
            googleMap = map
            onReady(map)
        }
    }
}
