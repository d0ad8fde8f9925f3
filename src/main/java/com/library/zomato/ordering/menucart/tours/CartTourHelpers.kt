package com.library.zomato.ordering.menucart.tours

import android.app.Activity
import android.view.View
import android.view.Window
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.ui.lib.organisms.snippets.tour.TourData

/**
 * Shows one step of a cart tour: [tourData]'s title and subtitle (one line each) with its button's
 * text, in a tooltip under [anchorView]. A tap on the tooltip or outside it ends the tour; nothing
 * shows once the page is finishing or the anchor has left the window.
 */
private fun showCartTour(activity: Activity, anchorView: View, tourData: TourData) {
    val message = listOfNotNull(tourData.titleData?.text, tourData.subtitleData?.text)
        .filter { it.isNotBlank() }
        .joinToString("\n")
    NitroTooltip(activity, anchorView, message, tourData.buttonData?.text, true, 0).show()
}

/** The tour of the cart's user info row (OFSE: ordering for someone else). */
object OfseTourHelper {
    /** Shows [tourData] under [anchorView], over the page's [window]. */
    fun showTour(activity: Activity, anchorView: View, window: Window?, tourData: TourData) =
        showCartTour(activity, anchorView, tourData)
}

/** The tour of the cart's on-time-or-free row. */
object OtofTourHelper {
    /** Shows [tourData] under [anchorView], over the page's [window]. */
    fun showTour(activity: Activity, anchorView: View, window: Window?, tourData: TourData) =
        showCartTour(activity, anchorView, tourData)
}

/** The tour of priority delivery, shown on the cart's on-time-or-free row. */
object PriorityDeliveryTourHelper {
    /** Shows [tourData] under [anchorView], over the page's [window]. */
    fun showTour(activity: Activity, anchorView: View, window: Window?, tourData: TourData) =
        showCartTour(activity, anchorView, tourData)
}

/** The tour of the cart's delivery instructions row. */
object DeliveryInstructionTourHelper {
    /** Shows [tourData] under [anchorView], over the page's [window]. */
    fun showTour(activity: Activity, anchorView: View, window: Window?, tourData: TourData) =
        showCartTour(activity, anchorView, tourData)
}
