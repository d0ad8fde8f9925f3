package com.zomato.library.locations.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.locationkit.utils.StarterConfigUtils
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.tracking.LocationTrackingHelper
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * The location search screen as the app opens it (home, cart, dining): its intent carries the
 * starter config. The picked location comes back as the result (extra "extra_zomato_location",
 * or "extra_user_address" for a saved address).
 */
class ConsumerLocationSearchActivity : LocationSearchActivity() {

    override fun provideTrackingHelper(): LocationTrackingHelper = Tracking

    /** The app's tracking of the page; tracking only, so each event does nothing. */
    private object Tracking : LocationTrackingHelper {
        override fun trackLocationPageOpened(sessionId: String, resId: String, source: LocationSearchSource?) = Unit
        override fun trackMapShown(trackingData: BaseTrackingData?, extraTrackingData: HashMap<String, String>?) = Unit
        override fun trackMapBackPressed(trackingData: BaseTrackingData?, extraTrackingData: HashMap<String, String>?) = Unit
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, starterConfig: LocationSearchActivityStarterConfig): Intent =
            Intent(context, ConsumerLocationSearchActivity::class.java).putExtras(StarterConfigUtils.toBundle(starterConfig))

        @JvmStatic
        fun openForResult(activity: Activity, starterConfig: LocationSearchActivityStarterConfig, requestCode: Int) {
            activity.startActivityForResult(createIntent(activity, starterConfig), requestCode)
        }

        @JvmStatic
        fun startForResult(activity: Activity, starterConfig: LocationSearchActivityStarterConfig, requestCode: Int) =
            openForResult(activity, starterConfig, requestCode)
    }
}
