package androidx.camera.camera2.internal

import com.zomato.commons.ZLatLng
import com.zomato.library.locations.address.v2.views.LocationMapFragment

/**
 * Runs one posted task, chosen by [a], on the two captured objects [b] and [c].
 */
class r(val a: Int, val b: Any?, val c: Any?) : Runnable {
    override fun run() {
        when (a) {
            // The map's camera has moved to the current location (b) in an animation: once it
            // settles, the spot is looked up as if the user had moved the map there. A map
            // (c) that left its screen meanwhile does nothing.
            8 -> {
                val target = b as ZLatLng
                val fragment = c as LocationMapFragment
                if (fragment.isAdded) {
                    fragment.onCameraIdle(target)
                }
            }
        }
    }
}
