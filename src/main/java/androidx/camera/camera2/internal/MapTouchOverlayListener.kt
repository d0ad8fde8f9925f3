package androidx.camera.camera2.internal

import android.view.MotionEvent
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapView
import com.calvizo.calvizoCommonsKit.base.gms.MapTouchWrapper

/**
 * Shows the map's touch overlay and hands the touch on: target is the map view, delegate the
 * listener (the camera arm is in src/pending, MapTouchOverlayListenerLibraryBranches).
 */
public class MapTouchOverlayListener(
    public val target: Any?,
    public val delegate: Any?
) : MapTouchWrapper.TouchListener {

    override fun onTouchEvent(motionEvent: MotionEvent) {
        val mapView = target
        val listener = delegate
        mapView as CrystalMapView
        listener as MapTouchWrapper.TouchListener
        // 0 is View.VISIBLE; the overlay is shown before the touch is forwarded.
        mapView.binding.touchOverlay.visibility = 0
        listener.onTouchEvent(motionEvent)
    }
}
