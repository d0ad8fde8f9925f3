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
     * location; the listener gets onLocationFetched with it. Either way the listener then gets
     * onLocationResult with REQUEST_CODE_DETECTION, with ERROR_LOCATION_NOT_FOUND when there is no
     * permission or no position or location was found.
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
        detectLocation(everyListener, shouldForceFetch)
    }

    /** Hands each outcome on to the listeners registered when it comes. */
    private val everyListener = object : LocationResultListener {
        override fun onLocationFetched(zomatoLocation: ZomatoLocation) {
            listeners.forEach { it.onLocationFetched(zomatoLocation) }
        }

        override fun onLocationResult(
            requestCode: Int, permissionState: Int, requestType: Int, request: Any?, errorCode: Int,
            callbackOnPermission: Boolean, title: String?, subtitle: String?, callbackData: Any?,
        ) {
            listeners.forEach {
                it.onLocationResult(requestCode, permissionState, requestType, request, errorCode, callbackOnPermission, title, subtitle, callbackData)
            }
        }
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
                    val others = if (listener === everyListener) emptyList() else listeners.filter { it !== listener }
                    others.forEach { it.onLocationFetched(zomatoLocation) }
                    reportResult(listener, PERMISSION_GRANTED, 0)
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

    private fun reportFailure(listener: LocationResultListener, permissionState: Int) =
        reportResult(listener, permissionState, ERROR_LOCATION_NOT_FOUND)

    private fun reportResult(listener: LocationResultListener, permissionState: Int, errorCode: Int) {
        listener.onLocationResult(
            REQUEST_CODE_DETECTION,
            permissionState,
            0,
            null,
            errorCode,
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

        const val REQUEST_CODE_DETECTION = 1451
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
