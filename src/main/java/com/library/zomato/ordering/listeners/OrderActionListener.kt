package com.library.zomato.ordering.listeners

import android.app.Activity
import android.content.Intent
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

/** What the ordering screens ask of the app outside ordering: help, the photo viewer, a language change. */
interface OrderActionListener {

    /** Opens the help centre from [activity]; [source] names the screen that asked. */
    fun openHelpCenter(activity: Activity, source: String)

    /** The intent of the photo viewer over [photos], opened at [index]. */
    fun getPhotoViewerIntent(
        index: Int,
        photos: ArrayList<ZPhotoDetails>,
        activity: Activity,
        isEditable: Boolean,
        showPageIndicator: Boolean,
    ): Intent?

    /** The app's language changed: ordering data shown in the old language loads again. */
    fun refreshOnLanguageChange()
}
