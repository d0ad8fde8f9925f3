package com.application.zomato.phoneverification.helper

import com.library.zomato.jumbo2.tables.OTPLoginMetrics
import com.library.zomato.ordering.utils.ZTracker

/** Records the OTP page's events in Jumbo's OTP login table: the event, the page, the button's format and state. */
object OTPTrackingHelper {

    @JvmStatic
    fun trackEvent(
        eventName: OTPLoginMetrics.EventName,
        pageType: OTPLoginMetrics.PageType?,
        buttonFormat: OTPLoginMetrics.ButtonFormat?,
        source: String?,
        buttonState: OTPLoginMetrics.ButtonState?
    ) = ZTracker.trackEvent(eventName.name, pageType?.name, buttonFormat?.name, source, buttonState?.name)
}

/** The OTP page's tracker under the name the verification screens use. */
typealias OTPVerificationHelper = OTPTrackingHelper
