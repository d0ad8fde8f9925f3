package com.application.zomato.tabbed.home

import com.zomato.ui.android.tour.TourManager

/** The tour that spotlights the gold button of the home screen; [isTourVisible] while it shows. */
class HomeGoldFabTour {
    var tourManager: TourManager? = null

    companion object {
        @JvmStatic
        var isTourVisible: Boolean = false
    }
}
