package com.amazon.apay.hardened.external.model

import android.content.Context
import androidx.browser.customtabs.CustomTabsIntent

/** Stand-in for Amazon Pay's request context (the SDK is not served): the page, merchant and custom tab a charge opens with. */
class APayRequestContext private constructor(
    val context: Context,
    val merchantId: String,
    val customTabsIntent: CustomTabsIntent
) {
    companion object {
        @JvmStatic
        fun create(context: Context, merchantId: String, customTabsIntent: CustomTabsIntent) =
            APayRequestContext(context, merchantId, customTabsIntent)
    }
}
