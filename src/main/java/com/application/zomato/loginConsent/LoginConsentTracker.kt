package com.application.zomato.loginConsent

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TableEventTracker
import com.zomato.ui.atomiclib.data.button.ButtonData

/** Records the consent page's events for the calling app (its package as source, its client id). */
class LoginConsentTracker {

    fun trackUrlFailure(callingAppData: CallingAppData, url: String) =
        record("login_consent_url_failure", callingAppData, url)

    fun trackConsentLoaded(callingAppData: CallingAppData?) =
        record("login_consent_loaded", callingAppData, null)

    fun trackConsentFailed(callingAppData: CallingAppData?, message: String?) =
        record("login_consent_failed", callingAppData, message)

    private fun record(name: String, callingAppData: CallingAppData?, value: String?) {
        val builder = TableEventTracker.Builder()
        builder.eventName = name
        builder.source = callingAppData?.packageName
        builder.firstValue = callingAppData?.clientId
        builder.value = value
        Jumbo.recordEvent(builder.build())
    }

    /** The page's button was tapped; its label is the event's value. */
    fun onButtonTapped(buttonData: ButtonData?) =
        record("login_consent_button_tapped", null, buttonData?.text)
}
