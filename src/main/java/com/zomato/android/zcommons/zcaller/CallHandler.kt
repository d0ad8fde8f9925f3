package com.zomato.android.zcommons.zcaller

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.zomato.android.zcommons.tracking.ZCommonsTracker

/** Calls [phoneNumber] (the [index]th number of the page) from [activity]. */
class CallHandler(private val activity: Activity, private val phoneNumber: String?, private val index: Int) {

    /** Places the call; false when there is no number or nothing can call. */
    fun startCall(): Boolean {
        if (phoneNumber.isNullOrBlank()) return false
        return try {
            activity.startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber.trim())))
            ZCommonsTracker.trackEvent("CallPlaced", index.toString())
            true
        } catch (e: ActivityNotFoundException) {
            false
        } catch (e: SecurityException) {
            activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.trim())))
            true
        }
    }
}
