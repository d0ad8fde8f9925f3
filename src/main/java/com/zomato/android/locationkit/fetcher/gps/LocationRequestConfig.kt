package com.zomato.android.locationkit.fetcher.gps

/**
 * How a DeviceLocationFetcher asks the device for its position.
 *
 * @param intervalSeconds interval between updates while waiting for a fix
 * @param timeout how long to wait for a usable fix, in ms
 * @param priority Play services location priority (100 = high accuracy)
 * @param numUpdates number of fixes wanted
 * @param filter last check on a valid fix before it is delivered
 * @param validators every one must accept a fix for it to be used
 * @param failureEventName reason reported when no usable fix arrives in time
 * @param shouldForceFetch skip the last known fix and wait for a fresh one
 */
class LocationRequestConfig(
    val intervalSeconds: Int,
    val timeout: Long,
    val priority: Int,
    val numUpdates: Int,
    val filter: LocationFilter?,
    val validators: List<LocationValidator>,
    val failureEventName: String,
    val shouldForceFetch: Boolean = false,
)
