package com.zomato.android.locationkit.fetcher.communicators

import com.zomato.android.locationkit.data.ZomatoLocation

/**
 * Hears the app location that LocationKit detects, and the outcome of its permission and settings
 * requests.
 */
interface LocationResultListener {
    fun onLocationFetched(zomatoLocation: ZomatoLocation)

    /**
     * Outcome of a location request: requestCode is the request that asked, permissionState and
     * errorCode say how it ended, title/subtitle are the message to show and callbackData is what
     * the requester attached.
     */
    fun onLocationResult(
        requestCode: Int,
        permissionState: Int,
        requestType: Int,
        request: Any?,
        errorCode: Int,
        callbackOnPermission: Boolean,
        title: String?,
        subtitle: String?,
        callbackData: Any?,
    )
}
