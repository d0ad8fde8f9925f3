package com.zomato.android.locationkit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.google.android.gms.maps.GoogleMap

/**
 * A fragment showing a [CustomMapView] (id mapview), passing its lifecycle on to the map view;
 * [getMapAsync] hands the map to its callback once it is ready.
 */
open class CustomMapFragment : Fragment() {

    var mapView: CustomMapView? = null
        private set

    private val pendingCallbacks = mutableListOf<(GoogleMap) -> Unit>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        CustomMapView(inflater.context).apply {
            id = R.id.mapview
            onCreate(savedInstanceState)
            mapView = this
            pendingCallbacks.forEach { loadMap(it) }
            pendingCallbacks.clear()
        }

    /** Hands the map to [callback] once it is ready (after the view is created). */
    fun getMapAsync(callback: (GoogleMap) -> Unit) {
        mapView?.loadMap(callback) ?: pendingCallbacks.add(callback)
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView?.onStop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onDestroyView() {
        mapView?.onDestroy()
        mapView = null
        super.onDestroyView()
    }

    /** The map has been handed over by the map view. */
    fun isMapReady(): Boolean = mapView?.isMapReady == true

    fun isMapLoaded(): Boolean = mapView?.isMapReady == true

    /** Redraws the map with its current state. */
    fun refreshMap() {
        view?.invalidate()
    }

    /** Moves the camera back onto the user's location. */
    fun recenterMap() {
        val map = mapView?.takeIf { it.isMapReady }?.googleMap ?: return
        @Suppress("DEPRECATION")
        val location = map.myLocation ?: return
        map.animateCamera(
            com.google.android.gms.maps.CameraUpdateFactory.newLatLng(
                com.google.android.gms.maps.model.LatLng(location.latitude, location.longitude)
            )
        )
    }
}
