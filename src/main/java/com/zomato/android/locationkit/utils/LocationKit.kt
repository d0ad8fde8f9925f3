package com.zomato.android.locationkit.utils

import android.app.Activity
import android.content.Context
import android.location.Location
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchCallback
import com.zomato.android.locationkit.fetcher.communicators.LocationResultListener
import com.zomato.android.locationkit.fetcher.gps.DeviceLocationFetcher
import com.zomato.android.locationkit.fetcher.gps.DeviceLocationListener
import com.zomato.android.locationkit.fetcher.gps.LocationRequestConfig
import com.zomato.android.locationkit.fetcher.ssid.SSIDLocationEntity
import com.zomato.android.locationkit.fetcher.ssid.SSIDLocationWrapper
import com.zomato.library.locations.LocationPreferences
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Detects the app location: it takes a position from the device, resolves it into the served
 * location there and makes that the app location, telling the asking screen and every listener.
 */
class LocationKit private constructor() {

    val locationManager: ZLocationManager
        get() = LocationKitUtils.getInstance().locationManager

    private val listeners = CopyOnWriteArraySet<LocationResultListener>()

    fun addLocationListener(listener: LocationResultListener) {
        listeners.add(listener)
    }

    fun removeLocationListener(listener: LocationResultListener) {
        listeners.remove(listener)
    }

    fun getSavedLocation(): ZomatoLocation? = locationManager.getSavedLocation()

    /**
     * How much the app can detect by itself: AUTO_FETCH_NO_PERMISSION, AUTO_FETCH_LOCATION_OFF or
     * AUTO_FETCH_AVAILABLE.
     */
    fun getAutoFetchState(): Int = when {
        !isLocationPermissionGranted() -> AUTO_FETCH_NO_PERMISSION
        !isGpsEnabled() -> AUTO_FETCH_LOCATION_OFF
        else -> AUTO_FETCH_AVAILABLE
    }

    /**
     * Starts one device position fetch for [config]; [onComplete] runs when it ends either way.
     */
    fun createLocationFetcher(
        activity: Activity,
        config: LocationRequestConfig,
        listener: DeviceLocationListener,
        onComplete: () -> Unit,
    ): DeviceLocationFetcher {
        val fetcher = DeviceLocationFetcher(activity, config, listener, onComplete)
        fetcher.start()
        return fetcher
    }

    /**
     * Detects the app location for [listener]: the device position (a fresh one with
     * [shouldForceFetch]) is resolved into the served location there, which becomes the app
     * location. Without the permission, or when no position or location is found, the listener
     * gets onLocationResult with REQUEST_CODE_DETECTION_FAILED.
     */
    fun detectLocation(listener: LocationResultListener, shouldForceFetch: Boolean) {
        if (!isLocationPermissionGranted()) {
            reportFailure(listener, PERMISSION_DENIED)
            return
        }
        val context: Context = com.zomato.commons.helpers.ResourceUtils.getContext()
        DeviceLocationFetcher(
            context,
            LocationRequestConfig(5, 10000L, 100, 1, null, emptyList(), "locationNotFetchedFromSystem", shouldForceFetch),
            object : DeviceLocationListener {
                override fun onLocationFetched(location: Location) {
                    onDeviceLocation(location, listener)
                }

                override fun onLocationFetchFailed(reason: String) {
                    reportFailure(listener, PERMISSION_GRANTED)
                }
            },
        ) {}.start()
    }

    /**
     * Detects the app location for every registered listener (after the location settings could
     * not be turned on, the last or network position is used).
     */
    fun detectLocationForListeners(shouldForceFetch: Boolean) {
        listeners.firstOrNull()?.let { detectLocation(it, shouldForceFetch) }
    }

    private fun onDeviceLocation(location: Location, listener: LocationResultListener) {
        locationManager.lastDeviceLocation = location
        cacheForWifi(location)
        val picked = ZomatoLocation().apply {
            entityLatitude = location.latitude
            entityLongitude = location.longitude
        }
        LocationPreferences.fetchLocationDetails(
            picked,
            object : LocationFetchCallback {
                override fun onLocationResolved(zomatoLocation: ZomatoLocation) {
                    listener.onLocationFetched(zomatoLocation)
                    listeners.filter { it !== listener }.forEach { it.onLocationFetched(zomatoLocation) }
                }

                override fun onLocationError() {
                    reportFailure(listener, PERMISSION_GRANTED)
                }
            },
            "detect_location",
            true,
        )
    }

    /** Remembers the position for the Wi-Fi network the device is on, if any. */
    private fun cacheForWifi(location: Location) {
        val ssid = runCatching { LocationKitUtils.getWifiInfo().ssid }.getOrNull()
        if (ssid != null && ssid != "<unknown ssid>") {
            SSIDLocationWrapper.cacheLocation(ssid, SSIDLocationEntity.LocationData(location.latitude, location.longitude))
        }
    }

    private fun reportFailure(listener: LocationResultListener, permissionState: Int) {
        listener.onLocationResult(
            REQUEST_CODE_DETECTION_FAILED,
            permissionState,
            0,
            null,
            ERROR_LOCATION_NOT_FOUND,
            false,
            null,
            null,
            null,
        )
    }

    companion object {
        const val AUTO_FETCH_NO_PERMISSION = 0
        const val AUTO_FETCH_LOCATION_OFF = 1
        const val AUTO_FETCH_AVAILABLE = 2

        const val REQUEST_CODE_DETECTION_FAILED = 1451
        const val PERMISSION_DENIED = 0
        const val PERMISSION_GRANTED = 1
        const val ERROR_LOCATION_NOT_FOUND = 1

        private val sharedInstance by lazy { LocationKit() }

        @JvmStatic
        fun getInstance(): LocationKit = sharedInstance

        @JvmStatic
        fun getCurrentLocation(): ZomatoLocation? = LocationKitUtils.getCurrentLocation()

        /** City of the app location, 0 without one. */
        @JvmStatic
        fun getCityId(): Int = getCurrentLocation()?.cityId ?: 0

        @JvmStatic
        fun isLocationPermissionGranted(): Boolean = LocationKitUtils.isLocationPermissionGranted()

        @JvmStatic
        fun isPreciseLocationGranted(): Boolean = LocationKitUtils.isPreciseLocationGranted()

        @JvmStatic
        fun isGpsEnabled(): Boolean = LocationKitUtils.isLocationServiceEnabled()

        /** The location settings resolution the user was shown did not turn location on. */
        @JvmStatic
        fun isResolutionFailed(resultCode: Int): Boolean = resultCode != Activity.RESULT_OK
    }
}
