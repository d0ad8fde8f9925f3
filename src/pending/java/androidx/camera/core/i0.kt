package androidx.camera.core

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.tabbed.home.HomeActivity
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.zdatakit.interfaces.ZDataListener

/**
 * One callback object serving several listener interfaces; each override casts b to the type that
 * interface expects, so b must match whichever callback is actually registered.
 */
class i0(
    @JvmField val b: Any,
    @JvmField val a: Int
) : ImageCapture.h_2.b_2, ZDataListener, ListenerSet.Event<Any?>,
    MediaCodecUtil.f_2<Any?>, SuccessContinuation<Any?, Any?>,
    SwipeRefreshLayout.OnRefreshListener, GoogleMap.OnCameraIdleListener {

    override fun then(result: Any?): Task<Any?> = Tasks.forResult<Any?>(b as ConfigFetchHandler.a_2)

    override fun refreshHome(p1: Any?) {
        (b as HomeActivity).showLocationPromptIfNeeded()
    }

    /**
     * Returns 1 when the decoder's MIME type equals the format's own MIME or its alternative codec
     * MIME and the decoder reports it can handle the format, otherwise 0.
     */
    override fun d(p1: Any?): Int {
        val format = b as Format
        val decoderInfo = p1 as com.google.android.exoplayer2.mediacodec.j_2
        val mimeType = decoderInfo.b
        return if ((mimeType == format.l || mimeType == MediaCodecUtil.b(format)) && decoderInfo.c(format, false)) 1 else 0
    }

    override fun invoke(p1: Any?) {
        // Only a of 2 routes to the player error callback; every other value is treated as the
        // analytics event.
        when (a) {
            2 -> (p1 as Player.b_2).onPlayerError((b as com.google.android.exoplayer2.g1).f)
            else -> (p1 as com.google.android.exoplayer2.analytics.b_2).n0()
        }
    }

    override fun onCameraIdle() {
        val fragment = b as DiningMapsFragment
        // The first idle after setup applies the initial lat, lon and zoom once; the flag is
        // cleared afterwards so later idles skip this block.
        if (fragment.isInitialCameraIdle) {
            val lat = fragment.initModel?.map?.get("lat")
            val lon = fragment.initModel?.map?.get("lon")
            val zoom = fragment.initModel?.map?.get("zoom")
            if (!lat.isNullOrEmpty() && !lon.isNullOrEmpty() && !zoom.isNullOrEmpty()) {
                fragment.moveMapCamera(LatLng(lat.toDouble(), lon.toDouble()), zoom.toFloat(), refreshResults = true)
            } else if (!zoom.isNullOrEmpty()) {
                fragment.googleMap?.animateCamera(
                    CameraUpdateFactory.zoomTo(zoom.toFloat()),
                    500,
                    DiningMapsFragment.CameraZoomCallback(fragment)
                )
            } else {
                // No usable zoom leaves the camera as it is and loads data for the current view.
                fragment.viewModel?.fetchMapData(refreshResults = true)
            }
            fragment.isInitialCameraIdle = false
        }
        // State 1 triggers one fetch, then moves to 3 so the next idle does not fetch again.
        if (fragment.cameraIdleState == 1) {
            fragment.viewModel?.fetchMapData()
            fragment.cameraIdleState = 3
        }
    }

    override fun onRefresh() {
        val fragment = b as HomeListFragment
        // The refreshing flag is set before the view model call so the view model sees it.
        fragment.isRefreshing = true
        fragment.getViewModel().onPullToRefresh()
    }
}
