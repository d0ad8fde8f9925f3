package com.google.android.datatransport.runtime.scheduling.persistence

import com.application.zomato.routers.SwitchRunnable
import com.google.android.gms.maps.GoogleMap
import com.zomato.crystal.view.CrystalMapFragment

/**
 * Camera-idle listener of the crystal map ([first], a CrystalMapFragment): runs [second], a
 * Runnable, once the camera settles. [kind] is read only by this class's library arms.
 */
class CrystalMapCameraIdleListener(val kind: Int, val first: Any, val second: Any) : GoogleMap.OnCameraIdleListener {
    override fun onCameraIdle() {
        val crystalMapFragment: CrystalMapFragment = first as CrystalMapFragment;
        // Each camera idle schedules the runnable 300 ms later on the fragment's handler.
        crystalMapFragment.handler.postDelayed(SwitchRunnable(8, crystalMapFragment, second as Runnable), 300);
    }
}
