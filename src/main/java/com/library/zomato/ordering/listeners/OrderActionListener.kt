package com.library.zomato.ordering.listeners

import android.app.Activity
import android.content.Intent
import com.library.zomato.ordering.init.OrderingInitializer
import com.zomato.chatsdk.activities.NewTicketActivity
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

/** What the ordering screens ask of the app outside ordering: help, the photo viewer, a language change. */
interface OrderActionListener {

    /** Opens the help centre (a new support ticket) from [activity]; [source] names the screen that asked. */
    fun openHelpCenter(activity: Activity, source: String) =
        activity.startActivity(Intent(activity, NewTicketActivity::class.java).putExtra("source", source))

    /** The intent of the photo viewer over [photos], opened at [index]. */
    fun getPhotoViewerIntent(
        index: Int,
        photos: ArrayList<ZPhotoDetails>,
        activity: Activity,
        isEditable: Boolean,
        showPageIndicator: Boolean,
    ): Intent? = (this as? OrderingInitializer)?.createMenuCartIntent(index, photos, activity, isEditable, showPageIndicator)

    /** The app's language changed: ordering data shown in the old language loads again. */
    fun refreshOnLanguageChange() {
        (this as? OrderingInitializer)?.refreshCart()
    }
}
