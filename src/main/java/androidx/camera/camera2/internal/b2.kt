package androidx.camera.camera2.internal

import android.view.MotionEvent
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapView
import com.calvizo.calvizoCommonsKit.base.gms.MapTouchWrapper

/**
 * target and delegate mean different things for each interface method, and each method casts them,
 * so a mismatched pair throws ClassCastException.
 */
public class b2(
    public val target: Any?,
    public val delegate: Any?
) : MapTouchWrapper.TouchListener, CallbackToFutureAdapter.Resolver<String> {

    override fun onTouchEvent(motionEvent: MotionEvent) {
        val mapView = target
        val listener = delegate
        mapView as CrystalMapView
        listener as MapTouchWrapper.TouchListener
        // 0 is View.VISIBLE; the overlay is shown before the touch is forwarded.
        mapView.binding.touchOverlay.visibility = 0
        listener.onTouchEvent(motionEvent)
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<String>): String? {
        val focusMeteringControl = target
        val meteringAction = delegate
        focusMeteringControl as FocusMeteringControl
        meteringAction as androidx.camera.core.y
        val runnable = d2(focusMeteringControl, 0, completer, meteringAction)
        focusMeteringControl.b.execute(runnable)
        // This string is only the future's debug label; the metering work runs later on executor
        // b.
        return "startFocusAndMetering"
    }
}
