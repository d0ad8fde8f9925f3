package androidx.camera.camera2.internal

import com.zomato.commons.ZLatLng
import com.zomato.library.locations.address.v2.views.LocationMapFragment

/**
 * Runs one posted task, chosen by [kind], on the two captured objects [location] and [mapFragment].
 */
class MapCameraIdleRunnable(val kind: Int, val location: Any?, val mapFragment: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // The map's camera has moved to the current location (location) in an animation: once it
            // settles, the spot is looked up as if the user had moved the map there. A map
            // (mapFragment) that left its screen meanwhile does nothing.
            8 -> {
                val target = location as ZLatLng
                val fragment = mapFragment as LocationMapFragment
                if (fragment.isAdded) {
                    fragment.onCameraIdle(target)
                }
            }
        }
    }
}
