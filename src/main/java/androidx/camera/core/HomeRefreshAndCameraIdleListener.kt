/*
 * Routes map and refresh callbacks to whichever screen target is: the home location prompt,
 * pull-to-refresh on the home list, and the dining map's camera-idle handling. kind is stored, but
 * no callback here reads it. Only onCameraIdle carries logic. It reads and updates two fields on
 * DiningMapsFragment, so that its first-idle setup runs once and map data is fetched when the idle
 * state is 1.
 */
package androidx.camera.core

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.tabbed.home.HomeActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.zdatakit.interfaces.ZDataListener

/**
 * One callback object serving several listener interfaces; each override casts target to the type that
 * interface expects, so target must match whichever callback is actually registered. The first commit's
 * CameraX, ExoPlayer and Remote Config roles (ImageCapture.h_2.b_2, ListenerSet.Event,
 * MediaCodecUtil.f_2, SuccessContinuation) are in HomeRefreshAndCameraIdleListenerLibraryBranches (src/pending).
 */
class HomeRefreshAndCameraIdleListener(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : ZDataListener,
    SwipeRefreshLayout.OnRefreshListener, GoogleMap.OnCameraIdleListener {

    /**
     * The callback's argument is ignored.
     */
    override fun refreshHome(p1: Any?) {
        (target as HomeActivity).showLocationPromptIfNeeded()
    }

    override fun onCameraIdle() {
        val fragment = target as DiningMapsFragment
        // Runs only while the fragment's first-idle flag is set, and clears it at the end so later
        // idles skip this block; the lat, lon and zoom values come from initModel's map as
        // strings.
        if (fragment.isInitialCameraIdle) {
            val lat = fragment.initModel?.map?.get("lat")
            val lon = fragment.initModel?.map?.get("lon")
            val zoom = fragment.initModel?.map?.get("zoom")
            // With all three values present, the camera moves there and results refresh. For
            // example, lat "12.9", lon "77.6" and zoom "14" give LatLng(12.9, 77.6) at zoom 14f. A
            // non-numeric string throws NumberFormatException.
            if (!lat.isNullOrEmpty() && !lon.isNullOrEmpty() && !zoom.isNullOrEmpty()) {
                fragment.moveMapCamera(LatLng(lat.toDouble(), lon.toDouble()), zoom.toFloat(), refreshResults = true)
            } else if (!zoom.isNullOrEmpty()) {
                // With only zoom present, the zoom animates over 500 ms and reports to
                // CameraZoomCallback.
                fragment.googleMap?.animateCamera(
                    CameraUpdateFactory.zoomTo(zoom.toFloat()),
                    500,
                    DiningMapsFragment.CameraZoomCallback(fragment)
                )
            } else {
                fragment.viewModel?.fetchMapData(refreshResults = true)
            }
            fragment.isInitialCameraIdle = false
        }
        // Checked on every idle, including the first; setting state 3 means the fetch happens
        // once, until the state is set back to 1.
        if (fragment.cameraIdleState == 1) {
            fragment.viewModel?.fetchMapData()
            fragment.cameraIdleState = 3
        }
    }

    override fun onRefresh() {
        val fragment = target as HomeListFragment
        // The refreshing flag is set before the view model starts the refresh.
        fragment.isRefreshing = true
        fragment.getViewModel().onPullToRefresh()
    }
}
