package androidx.compose.ui.geometry

import com.zomato.android.locationkit.fetcher.communicators.LocationAppCommunicator

/**
 * State the app keeps across its screens: [homeScopedValue] lives until the home screen is created anew, which clears it;
 * [locationCommunicator] holds the location pages' communicator with the app; while none is set (null), the location pages
 * neither hand the picked location to the app nor open the app's pages from there.
 */
object CrossScreenState {
    @JvmField
    var homeScopedValue: Any? = null

    @JvmField
    var locationCommunicator: LocationAppCommunicator? = null
}
