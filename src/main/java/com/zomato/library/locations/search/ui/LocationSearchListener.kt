package com.zomato.library.locations.search.ui

import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment

/**
 * What the search list's parts (search bar, result observers) report to.
 */
interface LocationSearchListener {
    fun onSearchQueryChanged(query: String)

    fun openConfirmLocation(initModel: ConfirmLocationFragment.InitModel)

    fun getLocationHandler(): LocationHandler?

    /** The address flow ended on [result]: its location is the one picked. */
    fun onLocationSelected(result: AddressResultModel)

    /** The search box was tapped holding [text]: the list shows the results for it. */
    fun onSearchTextClicked(text: CharSequence?) = onSearchQueryChanged(text?.toString().orEmpty())

    /** Gets the device position for the list. */
    interface LocationHandler {
        fun fetchCurrentLocation()
    }

    /** The map's footer (the address under the pin) changed to [footer]. */
    fun onLocationMapFooterChanged(footer: LocationMapFooter?)

    /** The search was closed by its back tap. */
    fun onSearchClosed() = Unit
}
