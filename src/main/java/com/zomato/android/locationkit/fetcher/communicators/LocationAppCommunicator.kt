package com.zomato.android.locationkit.fetcher.communicators

import com.zomato.commons.ZLatLng

/** The app's side of the location pages: it hears the location the user picked there. */
interface LocationAppCommunicator {
    fun updateLocation(
        addressId: Int,
        latLng: ZLatLng,
        entityTitle: String,
        displayTitle: String?,
        displaySubtitle: String?,
        entityName: String?
    )
}
