package com.zomato.dining.maps.view

import com.google.android.gms.maps.CameraUpdateFactory

// If this LiveData is non-null, update the camera's zoom level.
internal class SetUpObservers2(private val fragment: DiningMapsFragment) : (Float?) -> Unit{

    override fun invoke(zoom: Float?) {
        if (zoom != null) {
            // A null zoom leaves the camera as it is; zoomTo keeps the current target and changes
            // only the zoom.
            fragment.googleMap?.animateCamera(CameraUpdateFactory.zoomTo(zoom))
        }
    }
}
