package com.zomato.library.locations.search.ui

import com.zomato.android.locationkit.data.ZomatoLocation

/** The map page told of a location picked in the search, one of ours or from outside. */
interface LocationMapCallBacks {
    fun onInternalLocationSelected(location: ZomatoLocation)
    fun onExternalLocationSelected(location: ZomatoLocation)
}
