package com.facebook.applinks

import android.content.Context
import android.net.Uri

/**
 * Stand-in for the Facebook SDK's app link data (facebook-applinks is not served): the link an ad
 * install carried, [targetUri]. It reaches no Facebook server, so no install has a deferred link.
 */
class AppLinkData(val targetUri: Uri?) {

    /** Told the deferred link of this install, null when it has none. */
    fun interface CompletionHandler {
        fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?)
    }

    companion object {
        /** Tells [completionHandler] the install's deferred link: always none here. */
        @JvmStatic
        fun fetchDeferredAppLinkData(context: Context, completionHandler: CompletionHandler) {
            completionHandler.onDeferredAppLinkDataFetched(null)
        }
    }
}
