package androidx.camera.camera2.internal

import com.google.android.gms.maps.GoogleMap
import com.zomato.library.locations.address.v2.views.LocationMapFragment

/** Hands the map's camera moves to [fragment]. */
class LocationMapCameraMoveListener(val fragment: LocationMapFragment) : GoogleMap.OnCameraMoveListener {
    override fun onCameraMove() = fragment.onCameraMove()
}
