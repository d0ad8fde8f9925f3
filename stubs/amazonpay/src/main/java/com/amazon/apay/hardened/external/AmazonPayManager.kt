package com.amazon.apay.hardened.external

import android.content.Intent
import android.net.Uri
import com.amazon.apay.hardened.external.model.APayRequestContext

/**
 * Stand-in for Amazon Pay's SDK entry (not served): a charge opens its pay URL in the context's
 * custom tab. A tab gives no payment result back, so the charge always ends unpaid.
 */
object AmazonPayManager {

    @JvmStatic
    fun getChargeIntent(requestContext: APayRequestContext, payUrl: String): Intent =
        Intent(requestContext.customTabsIntent.intent).setData(Uri.parse(payUrl))
}
