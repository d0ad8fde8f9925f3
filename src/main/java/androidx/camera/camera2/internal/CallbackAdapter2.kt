package androidx.camera.camera2.internal

import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapFragment
import com.google.android.exoplayer2.Player
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.zomato.ui.atomiclib.init.providers.AtomicInitProvider
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Adapts player and map callbacks to the captured [target].
 */
public class CallbackAdapter2(@JvmField val target: Any?) : h1.a_2, GoogleMap.OnInfoWindowClickListener,
    com.google.android.exoplayer2.util.r.a_2, com.google.android.exoplayer2.source.rtsp.d_2.a_2,
    GoogleMap.OnMapLoadedCallback {

    /**
     * The suppression reason is read from the captured playback info and passed to each listener.
     */
    override fun invoke(listener: Any?) {
        val playbackInfo = target as com.google.android.exoplayer2.g1
        (listener as Player.b_2).onPlaybackSuppressionReasonChanged(playbackInfo.m)
    }

    override fun onInfoWindowClick(marker: Marker) {
        val crystalMapFragment = target as CrystalMapFragment
        val markerInfoWindowData = crystalMapFragment.markerInfoWindowData
        // Nothing happens unless both the info-window data and its click action are present.
        if (markerInfoWindowData != null) {
            val clickAction = markerInfoWindowData.clickAction
            if (clickAction != null) {
                val data: BaseTrackingData? = crystalMapFragment.markerInfoWindowData
                // Clicks are still dispatched when tracking is disabled for this data or no
                // provider is set.
                if (data != null && !data.disableClickTracking()) {
                    val initProvider: AtomicInitProvider? = AtomicLibInit.provider
                    if (initProvider != null) {
                        val trackingProvider: TrackingProvider? = initProvider.getTrackingProvider()
                        if (trackingProvider != null) {
                            trackingProvider.trackClick(data)
                        }
                    }
                }
                // The action is dispatched after any click tracking.
                val actionListener = crystalMapFragment.infoWindowActionListener
                if (actionListener != null) {
                    actionListener.onActionClicked(clickAction)
                }
            }
        }
    }

    override fun onMapLoaded() {
        // The target is cast to a different CrystalMapFragment class than in onInfoWindowClick, so
        // an instance built for one callback throws ClassCastException in the other.
        val crystalMapFragment = target as com.zomato.crystal.view.CrystalMapFragment
        val mapLoadedListener = crystalMapFragment.mapLoadedListener
        // With no listener set, the load event is dropped.
        if (mapLoadedListener != null) {
            mapLoadedListener.onMapLoaded()
        }
    }
}
