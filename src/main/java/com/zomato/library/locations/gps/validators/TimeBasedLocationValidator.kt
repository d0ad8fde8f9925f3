package com.zomato.library.locations.gps.validators

import android.location.Location
import com.zomato.android.locationkit.fetcher.gps.LocationValidator

/**
 * Accepts a fix only when it is at most MAX_AGE_MILLIS old.
 */
class TimeBasedLocationValidator : LocationValidator {
    override fun isValid(location: Location): Boolean =
        System.currentTimeMillis() - location.time <= MAX_AGE_MILLIS

    companion object {
        const val MAX_AGE_MILLIS = 10 * 60 * 1000L
    }
}
