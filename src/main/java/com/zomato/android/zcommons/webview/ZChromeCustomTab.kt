package com.zomato.android.zcommons.webview

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

object ZChromeCustomTab {
    /** Opens [url] in a browser tab over the app, or in any browser when tabs are not there. */
    @JvmStatic
    fun openUrl(url: String?, activity: Activity) {
        if (url.isNullOrEmpty()) return
        val uri = Uri.parse(url)
        try {
            CustomTabsIntent.Builder().build().launchUrl(activity, uri)
        } catch (e: ActivityNotFoundException) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (ignored: ActivityNotFoundException) {
            }
        }
    }
}
