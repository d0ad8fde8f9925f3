package androidx.compose.ui.geometry

import com.zomato.android.locationkit.fetcher.communicators.LocationAppCommunicator

/**
 * Holds the location pages' communicator with the app; while none is set ([f] is null), the
 * location pages neither hand the picked location to the app nor open the app's pages from there.
 */
object e_2 {
    @JvmField
    var f: LocationAppCommunicator? = null
}
