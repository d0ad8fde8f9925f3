package com.library.zomato.ordering.init

import android.app.Activity
import android.content.Intent
import android.view.View
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

/** The app's side of the ordering screens: the pages and views of the app they open or read. */
interface OrderingCommunicator {

    /** The app's photo viewer on [photos], opened at [startIndex]. */
    fun getPhotoViewerIntent(
        startIndex: Int,
        photos: ArrayList<ZPhotoDetails>,
        activity: Activity,
        isEditable: Boolean,
        showThumbnails: Boolean,
    ): Intent?

    /** The app's language changed: the ordering screens reload their texts. */
    fun refreshOnLanguageChange()

    fun openHelpCenter(activity: Activity, source: String)

    /** The menu's view in [activity], which holds the menu button; null when it shows none. */
    fun getMenuView(activity: Activity?): View?
}
