package com.zomato.android.locationkit.fetcher.gps

import android.location.Location

/**
 * Tells whether a device fix is good enough to be used at all (fresh enough, accurate enough...).
 */
interface LocationValidator {
    fun isValid(location: Location): Boolean
}
