package androidx.camera.core.impl.utils

import com.zomato.android.locationkit.fetcher.communicators.LocationCommunicator

/**
 * Holds the communicator of the location kit's search screens; while none is set, screens that
 * would open the location search do not open it.
 */
object LocationKitHolder {
    @JvmStatic
    var locationSearchCommunicator: LocationCommunicator? = null
}
