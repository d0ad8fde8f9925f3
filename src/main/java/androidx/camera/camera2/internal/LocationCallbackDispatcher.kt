/*
 * Reacts to camera movement on a map held by the target fragment. When the fragment reports no
 * camera animation and a ready map, it marks the search controller's map as moved through the
 * weakly held listener. Separately, once the map container has a measured width and the pin is not
 * locked, it clears the view model's revGeoCodingData value.
 */
package androidx.camera.camera2.internal

import com.google.android.gms.maps.GoogleMap
import com.library.zomato.ordering.utils.OrderingCallback
import com.zomato.library.locations.address.v2.viewmodels.LocationMapViewModel
import com.zomato.library.locations.address.v2.views.LocationMapFragment

public class LocationCallbackDispatcher(public val target: Any) : OrderingCallback, GoogleMap.OnCameraMoveListener {
    override fun onCameraMove() {
        // The cast throws ClassCastException if the target is anything other than a
        // LocationMapFragment.
        val fragment = target as LocationMapFragment
        if (!fragment.isCameraAnimating && fragment.isMapReady) {
            // When the reference is null or its referent has been collected, the search controller
            // is left unchanged.
            val weakReference = fragment.listenerRef
            val callback =
                if (weakReference != null) weakReference.get() else null
            if (callback != null) {
                callback.getSearchController()?.setMapMoved(true)
            }
        }
        val binding = fragment.binding
        // The width is zero until the container has been laid out, so movement before that leaves
        // revGeoCodingData untouched.
        if (binding.mapContainer.getMeasuredWidth() > 0) {
            if (!fragment.isPinLocked) {
                val locationMapViewModel: LocationMapViewModel = fragment.viewmodel
                locationMapViewModel.revGeoCodingData.setValue(null)
            }
        }
    }
}
