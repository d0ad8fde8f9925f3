package androidx.camera.core

import com.google.android.gms.maps.GoogleMap
import com.zomato.dining.maps.view.DiningMapsFragment

/** Map camera callback whose [kind] tells what [target] is: 7, the dining map page. */
class CallbackDispatcher(val target: Any, val kind: Int) : GoogleMap.OnCameraIdleListener {

    override fun onCameraIdle() {
        when (kind) {
            7 -> (target as DiningMapsFragment).onMapCameraIdle()
        }
    }
}
