package com.zomato.library.locations.gps.validators

import android.location.Location
import com.zomato.android.locationkit.fetcher.gps.LocationValidator

/**
 * Accepts a fix only when it says how accurate it is and that is within MAX_ACCURACY_METERS.
 */
class AccuracyBasedLocationValidator : LocationValidator {
    override fun isValid(location: Location): Boolean =
        location.hasAccuracy() && location.accuracy <= MAX_ACCURACY_METERS

    companion object {
        const val MAX_ACCURACY_METERS = 500f
    }
}
