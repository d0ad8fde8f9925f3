package com.zomato.library.locations.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.StarterConfigUtils
import com.zomato.library.locations.search.ui.LocationSearchActivity

/**
 * The location search screen as the app opens it (home, cart, dining): its intent carries the
 * starter config. The picked location comes back as the result (extra "extra_zomato_location",
 * or "extra_user_address" for a saved address).
 */
class ConsumerLocationSearchActivity : LocationSearchActivity() {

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
