/*
 * Forwards two map events to a fragment held in target. An info-window tap is optionally tracked
 * and then handed to the fragment's action listener as the window's click action, and a map-loaded
 * event is passed to the fragment's loaded listener. One instance serves both callbacks, so target
 * must cast to the fragment type each method expects, or that cast throws ClassCastException.
 */
package androidx.camera.camera2.internal

import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapFragment
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.zomato.ui.atomiclib.init.providers.AtomicInitProvider
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Adapts map callbacks to the captured [target] (the player arm is in src/pending,
 * CallbackAdapter2LibraryBranches).
 */
public class CallbackAdapter2(@JvmField val target: Any?) : GoogleMap.OnInfoWindowClickListener,
    GoogleMap.OnMapLoadedCallback {

    /**
     * Nothing happens unless the fragment has info-window data carrying a non-null click action.
     * Click tracking also needs the data not to disable it and a tracking provider from
     * AtomicLibInit.
     */
    override fun onInfoWindowClick(marker: Marker) {
        val crystalMapFragment = target as CrystalMapFragment
        val markerInfoWindowData = crystalMapFragment.markerInfoWindowData
        if (markerInfoWindowData != null) {
            val clickAction = markerInfoWindowData.clickAction
            if (clickAction != null) {
                // Reads the info-window data again, typed as BaseTrackingData, so the same object
                // can be given to the tracker.
                val data: BaseTrackingData? = crystalMapFragment.markerInfoWindowData
                if (data != null && !data.disableClickTracking()) {
                    val initProvider: AtomicInitProvider? = AtomicLibInit.provider
                    if (initProvider != null) {
                        val trackingProvider: TrackingProvider? = initProvider.getTrackingProvider()
                        if (trackingProvider != null) {
                            trackingProvider.trackClick(data)
                        }
                    }
                }
                // Runs whether or not tracking took place, as long as a click action exists.
                val actionListener = crystalMapFragment.infoWindowActionListener
                if (actionListener != null) {
                    actionListener.onActionClicked(clickAction)
                }
            }
        }
    }

    /**
     * If the fragment has no loaded listener set, the event is dropped.
     */
    override fun onMapLoaded() {
        val crystalMapFragment = target as com.zomato.crystal.view.CrystalMapFragment
        val mapLoadedListener = crystalMapFragment.mapLoadedListener
        if (mapLoadedListener != null) {
            mapLoadedListener.onMapLoaded()
        }
    }
}
