package com.zomato.android.locationkit.fetcher.gps

import android.location.Location

/**
 * Decides whether a device fix that passed the validators is handed to the listener.
 */
interface LocationFilter {
    fun shouldAccept(location: Location): Boolean
}
