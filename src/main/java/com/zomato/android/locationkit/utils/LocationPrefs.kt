package com.zomato.android.locationkit.utils

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import com.zomato.android.locationkit.fetcher.communicators.LocationUpdateCommunicator
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Location settings of the device and the screens that follow location updates.
 */
class LocationPrefs private constructor() {

    private val communicatorManager = CommunicatorManager()

    /**
     * With location switched off in the device settings, opens those settings; otherwise asks
     * LocationKit to detect the location again.
     */
    fun checkLocationSettings(activity: Activity, shouldForceFetch: Boolean) {
        if (!LocationKitUtils.isLocationServiceEnabled()) {
            activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        } else {
            LocationKitUtils.getInstance().requestLocation(activity, shouldForceFetch)
        }
    }

    /**
     * Screens registered here hear every location update the user starts.
     */
    class CommunicatorManager {
        private val communicators = CopyOnWriteArraySet<LocationUpdateCommunicator>()

        fun register(communicator: LocationUpdateCommunicator) {
            communicators.add(communicator)
        }

        fun unregister(communicator: LocationUpdateCommunicator) {
            communicators.remove(communicator)
        }

        fun getCommunicators(): Set<LocationUpdateCommunicator> = communicators
    }

    companion object {
        private val sharedInstance by lazy { LocationPrefs() }

        @JvmStatic
        fun getInstance(): LocationPrefs = sharedInstance

        @JvmStatic
        fun getLocationCommunicatorManager(): CommunicatorManager = sharedInstance.communicatorManager

        @JvmStatic
        fun isLocationPermissionGranted(): Boolean = LocationKitUtils.isLocationPermissionGranted()
    }
}
