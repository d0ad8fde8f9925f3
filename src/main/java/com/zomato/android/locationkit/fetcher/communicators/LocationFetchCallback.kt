package com.zomato.android.locationkit.fetcher.communicators

import com.zomato.android.locationkit.data.ZomatoLocation

/**
 * Result of resolving a picked location into its full details.
 */
interface LocationFetchCallback {
    fun onLocationResolved(zomatoLocation: ZomatoLocation)

    fun onLocationError()
}
