package com.application.zomato.feedingindia.cartPage.view

import com.zomato.library.locations.search.ui.LocationSearchActivityViewModel
import com.zomato.library.locations.search.ui.LocationSearchFragment

/** The screen's view model, which takes the address an external search returns. */
internal fun LocationSearchFragment.LocationSearchFragmentCallbacks.getSearchListener(): LocationSearchActivityViewModel =
    getModel()
