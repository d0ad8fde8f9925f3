/*
 * Relays each non-null value of the location manager's live data to every registered
 * LocationChangeCommunicator. Observation starts when the single instance is first built through
 * getInstance.
 */
package com.zomato.android.locationkit.utils

import androidx.lifecycle.Observer
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationChangeCommunicator
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Tells registered screens every time the app location changes.
 */
class LocationKitManager private constructor() {

    /**
     * Copy on write lets a listener remove itself while being told; adding the same listener twice
     * keeps one entry.
     */
    private val listeners = CopyOnWriteArraySet<LocationChangeCommunicator>()

    init {
        // observeForever is never removed, so the singleton keeps hearing changes for the life of
        // the process.
        LocationKitUtils.getInstance().locationManager.locationLiveData.observeForever(
            Observer<ZomatoLocation?> { location ->
                if (location != null) {
                    listeners.forEach { it.onLocationUpdated(location) }
                }
            },
        )
    }

    fun addListener(listener: LocationChangeCommunicator) {
        listeners.add(listener)
    }

    fun removeListener(listener: LocationChangeCommunicator) {
        listeners.remove(listener)
    }

    companion object {
        private val sharedInstance by lazy { LocationKitManager() }

        @JvmStatic
        fun getInstance(): LocationKitManager = sharedInstance
    }
}
