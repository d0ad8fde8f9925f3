package com.application.zomato.feedingindia.cartPage.view

import android.app.Activity
import android.os.Bundle
import com.application.zomato.app.CommonLib
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.library.locations.search.ConsumerLocationSearchActivity

/** Request code of the location search when [openLocationSelection] opens it for a result. */
const val LOCATION_SELECTION_REQUEST_CODE = 19994

/**
 * Opens the location search from [activity] with the [source] page and any [extras]; with
 * [forResult] the picked location comes back under [LOCATION_SELECTION_REQUEST_CODE].
 */
fun CommonLib.openLocationSelection(forResult: Boolean, activity: Activity, source: String, extras: Bundle?) {
    val intent = ConsumerLocationSearchActivity.createIntent(activity, LocationSearchActivityStarterConfig())
        .putExtra("source", source)
    extras?.let { intent.putExtras(it) }
    if (forResult) {
        @Suppress("DEPRECATION")
        activity.startActivityForResult(intent, LOCATION_SELECTION_REQUEST_CODE)
    } else {
        activity.startActivity(intent)
    }
}
