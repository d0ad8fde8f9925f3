package com.zomato.android.locationkit.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.zomato.android.locationkit.data.City
import com.zomato.android.locationkit.data.Country
import com.zomato.android.locationkit.data.DeviceLocation
import com.zomato.android.locationkit.data.Place
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationFetcherCommunicator
import com.zomato.android.locationkit.fetcher.gps.DeviceLocationFetcher
import com.zomato.android.locationkit.fetcher.gps.DeviceLocationListener
import com.zomato.android.locationkit.fetcher.gps.LocationRequestConfig
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils

/**
 * Location state of the app for code outside the location screens: the app location, the device
 * position, and the permission and settings checks. One instance per process (getInstance).
 */
class LocationKitUtils private constructor() {

    val locationManager = ZLocationManager()

    val wifiHelper: WifiManager
        get() = context().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    private var cartViewModel: LocationFetcherCommunicator? = null

    fun setCartViewModel(viewModel: LocationFetcherCommunicator?) {
        cartViewModel = viewModel
    }

    /**
     * Asks for the device position for the screen set with setCartViewModel: without the
     * permission it is requested first (request code REQUEST_CODE_PERMISSION); otherwise one fix is
     * fetched and handed to that screen.
     */
    fun requestLocation(activity: Activity, shouldForceFetch: Boolean) {
        if (!isLocationPermissionGranted()) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                REQUEST_CODE_PERMISSION,
            )
            return
        }
        fetchDeviceLocation(activity, shouldForceFetch) { location ->
            if (location != null) cartViewModel?.onDeviceLocationFetched(location) else cartViewModel?.onDeviceLocationFailed()
        }
    }

    /**
     * Fetches one device position (the permission must be held) and keeps it as lastDeviceLocation;
     * [onResult] gets it, or null when no usable fix came.
     */
    fun fetchDeviceLocation(context: Context, shouldForceFetch: Boolean, onResult: (Location?) -> Unit) {
        DeviceLocationFetcher(
            context,
            LocationRequestConfig(5, 10000L, 100, 1, null, emptyList(), "locationNotFetchedFromSystem", shouldForceFetch),
            object : DeviceLocationListener {
                override fun onLocationFetched(location: Location) {
                    locationManager.lastDeviceLocation = location
                    onResult(location)
                }

                override fun onLocationFetchFailed(reason: String) {
                    onResult(null)
                }
            },
        ) {}.start()
    }

    /**
     * The same state read through static calls, as the analytics helpers do.
     */
    object LocationPrefs {
        @JvmStatic
        fun getLocation(): ZomatoLocation? = getCurrentLocation()

        @JvmStatic
        fun getLatitude(): Double = getCurrentLatitude()

        @JvmStatic
        fun getLongitude(): Double = getCurrentLongitude()

        @JvmStatic
        fun latitude(): Double = getCurrentLatitude()

        @JvmStatic
        fun longitude(): Double = getCurrentLongitude()

        @JvmStatic
        fun getCityId(): Int = getCurrentLocation()?.cityId ?: 0

        @JvmStatic
        fun getCurrentCity(): City? = getCurrentLocation()?.city

        @JvmStatic
        fun getPlace(): Place? = getCurrentLocation()?.place

        @JvmStatic
        fun getCountry(): Country? = getCurrentLocation()?.country

        @JvmStatic
        fun isLocationPermissionGranted(): Boolean = LocationKitUtils.isLocationPermissionGranted()

        @JvmStatic
        fun isLocationServiceEnabled(): Boolean = LocationKitUtils.isLocationServiceEnabled()

        /** Number of saved addresses the last address fetch returned. */
        @JvmStatic
        fun getSavedAddressCount(): Int = BasePreferencesManager.getInt(KEY_SAVED_ADDRESS_COUNT, 0)

        @JvmStatic
        fun setSavedAddressCount(count: Int) {
            BasePreferencesManager.putInt(count, KEY_SAVED_ADDRESS_COUNT)
        }

        /** A device position is known and may be read with getLastLocation. */
        @JvmStatic
        fun isLocationAvailable(): Boolean =
            isLocationPermissionGranted() && getInstance().locationManager.lastDeviceLocation != null

        /** The last device position; only call it when isLocationAvailable is true. */
        @JvmStatic
        fun getLastLocation(): DeviceLocation = DeviceLocation(getInstance().locationManager.lastDeviceLocation!!)
    }

    companion object {
        @JvmField
        val COMPANION: Companion = this

        const val REQUEST_CODE_PERMISSION = 1450
        private const val KEY_SAVED_ADDRESS_COUNT = "saved_address_count"

        private val sharedInstance by lazy { LocationKitUtils() }

        @JvmStatic
        fun getInstance(): LocationKitUtils = sharedInstance

        private fun context(): Context = ResourceUtils.getContext()

        @JvmStatic
        fun getCurrentLocation(): ZomatoLocation? = sharedInstance.locationManager.getSavedLocation()

        @JvmStatic
        fun getCurrentCity(): City? = getCurrentLocation()?.city

        /** Latitude of the app location, or of the device when there is no app location. */
        @JvmStatic
        fun getCurrentLatitude(): Double = getCurrentLocation()?.entityLatitude ?: sharedInstance.locationManager.latitude

        @JvmStatic
        fun getCurrentLongitude(): Double = getCurrentLocation()?.entityLongitude ?: sharedInstance.locationManager.longitude

        @JvmStatic
        fun isLocationPermissionGranted(): Boolean =
            isGranted(Manifest.permission.ACCESS_FINE_LOCATION) || isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)

        /** Precise location means the fine location permission. */
        @JvmStatic
        fun isPreciseLocationGranted(): Boolean = isGranted(Manifest.permission.ACCESS_FINE_LOCATION)

        @JvmStatic
        fun hasLocationPermission(): Boolean = isLocationPermissionGranted()

        /** Location is switched on in the device settings. */
        @JvmStatic
        fun isLocationServiceEnabled(): Boolean = LocationManagerCompat.isLocationEnabled(systemLocationManager())

        @JvmStatic
        fun isLocationEnabled(): Boolean = isLocationServiceEnabled()

        /** The gps or the network provider is on. */
        @JvmStatic
        fun isLocationProviderEnabled(): Boolean {
            val manager = systemLocationManager()
            return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }

        @JvmStatic
        fun getWifiInfo(): WifiInfo = sharedInstance.wifiHelper.connectionInfo

        private fun isGranted(permission: String): Boolean =
            ContextCompat.checkSelfPermission(context(), permission) == PackageManager.PERMISSION_GRANTED

        private fun systemLocationManager(): LocationManager =
            context().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }
}
