package com.application.zomato.user.tours

import android.app.Activity
import android.view.View
import android.view.Window
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.zdatakit.userModals.UserProfileTour

/** The edit profile page's tour, one step in a tooltip like the cart tours. */
object ProfileTourHelper {
    /** Shows [tour]'s title and subtitle with its button's text under [anchorView]. */
    fun showTour(activity: Activity, anchorView: View, window: Window?, tour: UserProfileTour) {
        val message = listOfNotNull(tour.titleData?.text, tour.subtitleData?.text).filter { it.isNotBlank() }.joinToString("\n")
        NitroTooltip(activity, anchorView, message, tour.buttonData?.text, true, 0).show()
    }
}
