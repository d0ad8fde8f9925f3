// Override of MapTouchOverlayListener.kt (its focus-metering arm) moved out of the build: it reads CameraX's FocusMeteringControl executor (scrambled b), the scrambled metering action y and runnable d2, which CameraX 1.5.3 does not expose.
package androidx.camera.camera2.internal

import androidx.concurrent.futures.CallbackToFutureAdapter

/**
 * target and delegate mean different things for each interface method, and each method casts them,
 * so a mismatched pair throws ClassCastException.
 */
public class MapTouchOverlayListenerLibraryBranches(
    public val target: Any?,
    public val delegate: Any?
) : CallbackToFutureAdapter.Resolver<String> {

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
