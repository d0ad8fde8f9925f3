package com.application.zomato.app.appsflyer

import android.content.Context
import android.content.Intent
import com.application.zomato.routers.DeepLinkRouter

/** Deep links that reach the app from outside its screens (install attribution). */
object AppsFlyerHelper {

    /** Hands [uriString] to the app's deep-link router, which opens its screen. */
    @JvmStatic
    fun handleDeepLink(context: Context, uriString: String) {
        context.startActivity(
            Intent(context, DeepLinkRouter::class.java)
                .putExtra(DeepLinkRouter.EXTRA_URI, uriString)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
