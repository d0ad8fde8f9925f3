/*
 * Takes one device position, either at once from the newest last known fix or from live updates of
 * the gps and network providers. All paths end in finish, which the isDone flag lets run only
 * once. Whichever comes first wins: a usable fix passed to onFix, the timeout, or cancel. Later
 * events are then ignored. start is meant to be called once per fetcher.
 */
package com.zomato.android.locationkit.fetcher.gps

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper

/**
 * Gets one position from the device's LocationManager: the last known fix when it passes the
 * validators and the filter, otherwise the first such fix from the gps or network provider within
 * the config's timeout. The listener gets the fix or the failure; onComplete runs once either way.
 */
class DeviceLocationFetcher(
    context: Context,
    private val config: LocationRequestConfig,
    var listener: DeviceLocationListener?,
    private val onComplete: () -> Unit,
) {
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set by the first finish; after that, late fixes and a second timeout or cancel do nothing.
     */
    private var isDone = false

    private val updateListener = LocationListener { location -> onFix(location) }

    /**
     * finish comes first, so updates are removed and onComplete runs before the listener hears of
     * the failure.
     */
    private val timeoutRunnable = Runnable {
        finish()
        listener?.onLocationFetchFailed(config.failureEventName)
    }

    @SuppressLint("MissingPermission")
    fun start() {
        if (!config.shouldForceFetch) {
            // Takes the newest fix by time across both providers; a provider whose call throws
            // just adds none.
            val lastKnown = PROVIDERS.mapNotNull { provider ->
                runCatching { locationManager.getLastKnownLocation(provider) }.getOrNull()
            }.maxByOrNull { it.time }
            if (lastKnown != null && isUsable(lastKnown)) {
                deliver(lastKnown)
                return
            }
        }
        for (provider in PROVIDERS) {
            if (runCatching { locationManager.isProviderEnabled(provider) }.getOrDefault(false)) {
                // Each enabled provider reports to the same listener, and the first usable fix
                // ends the fetch; e.g. intervalSeconds 5 asks for updates every 5000 ms, with no
                // minimum distance.
                locationManager.requestLocationUpdates(
                    provider,
                    config.intervalSeconds * 1000L,
                    0f,
                    updateListener,
                    Looper.getMainLooper(),
                )
            }
        }
        // Posted even when no provider is enabled, so then the failure comes after the full
        // timeout.
        handler.postDelayed(timeoutRunnable, config.timeout)
    }

    fun cancel() {
        finish()
    }

    private fun onFix(location: Location) {
        if (isDone || !isUsable(location)) return
        deliver(location)
    }

    /**
     * A null filter gives null != false, which counts as accepted.
     */
    private fun isUsable(location: Location): Boolean =
        config.validators.all { it.isValid(location) } && config.filter?.shouldAccept(location) != false

    private fun deliver(location: Location) {
        finish()
        listener?.onLocationFetched(location)
    }

    private fun finish() {
        if (isDone) return
        isDone = true
        handler.removeCallbacks(timeoutRunnable)
        locationManager.removeUpdates(updateListener)
        onComplete()
    }

    companion object {
        private val PROVIDERS = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
    }
}
