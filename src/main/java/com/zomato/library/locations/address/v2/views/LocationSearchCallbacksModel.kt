package com.zomato.library.locations.address.v2.views

import com.zomato.library.locations.search.ui.LocationSearchActivityViewModel
import com.zomato.library.locations.search.ui.LocationSearchFragment

/** The screen's view model as [ObserverDispatcher] reads it from the search list's callbacks (their getModel()). */
val LocationSearchFragment.LocationSearchFragmentCallbacks.model: LocationSearchActivityViewModel
    get() = getModel()
