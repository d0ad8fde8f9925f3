package com.application.zomato.red.thankyoupage

/** The thank-you page's host, which opens the deeplinks its buttons carry. */
interface ThankYouActionHandler {
    fun openDeeplink(deeplink: String)
}
