package com.library.zomato.ordering.menucart.tracking

import com.library.zomato.ordering.utils.ZTracker

/** Tracking helper the menu's view model holds (MenuViewModel.trackingHelper). */
class MenuTrackingHelper2 {

    /** The menu of restaurant [resId] was tapped open from the page's header. */
    fun trackMenuClick(resId: String) = ZTracker.trackEvent("menu_click", resId)
}
