package com.application.zomato.app

import android.content.Context
import android.content.pm.ApplicationInfo
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.logging.ZLogger

/**
 * App-wide helpers that read the running application.
 */
object CommonLib {

    /** True when the installed application is debuggable. */
    @JvmStatic
    fun isDebugBuild(): Boolean =
        (ZomatoApp.getInstance().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /** True when a user is signed in (a user id is stored). */
    @JvmStatic
    fun isUserLoggedIn(): Boolean = BasePreferencesManager.getUserId() > 0

    /**
     * Reads the device's advertising id from Play services and stores it as "ad_id" ("" when the
     * user limited ad tracking). Blocks: call it off the main thread.
     */
    @JvmStatic
    fun fetchAdvertisingId(context: Context) {
        try {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
            BasePreferencesManager.putString("ad_id", if (info.isLimitAdTrackingEnabled) "" else info.id)
        } catch (e: Exception) {
            ZLogger.logException(e)
        }
    }
}
