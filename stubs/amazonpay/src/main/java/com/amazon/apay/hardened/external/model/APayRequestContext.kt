package com.amazon.apay.hardened.external.model

import android.content.Context
import androidx.browser.customtabs.CustomTabsIntent

/** Stand-in for Amazon Pay's request context (the SDK is not served): made from the page, merchant and custom tab; a charge opens the tab. */
class APayRequestContext private constructor(
    context: Context,
    merchantId: String,
    val customTabsIntent: CustomTabsIntent
) {
    companion object {
        @JvmStatic
        fun create(context: Context, merchantId: String, customTabsIntent: CustomTabsIntent) =
            APayRequestContext(context, merchantId, customTabsIntent)
    }
}
