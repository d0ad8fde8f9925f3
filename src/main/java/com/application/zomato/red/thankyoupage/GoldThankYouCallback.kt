package com.application.zomato.red.thankyoupage

/** The thank-you page's host, which opens the offer of another membership. */
interface GoldThankYouCallback {
    fun openCrossClickDeepLink(deeplink: String?)
}
