package com.zomato.crystal.view

/** Once the offers have played, a touch on the map gives the map back to the user. */
class CrystalTopMapCallback(private val fragment: CrystalTopFragmentV2) : CrystalMapView.MapCallback {
    override fun onMapTouched() {
        fragment.mapView?.isInteractive = true
    }
}
