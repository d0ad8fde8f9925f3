/*
 * Receives the LocationSearchViewData of a tapped location search field.
 */
package com.zomato.library.locations.address.v2.views

import com.zomato.android.locationkit.data.LocationSearchViewData

interface LocationSearchInteraction {
    fun onSearchClicked(locationSearchViewData: LocationSearchViewData)
}
