/*
 * Holds the names the OTP login page's tracking uses: its two tap events, its page type, its
 * button formats and its button state.
 */
package com.library.zomato.jumbo2.tables

/** Jumbo's table of the OTP login page's events. */
class OTPLoginMetrics : TrackingTable {

    enum class EventName {
        EVENT_TRY_MORE_LOGIN_METHODS_TAP,
        EVENT_GO_BACK_TO_LOGIN_TAP,
    }

    enum class PageType {
        PAGE_TYPE_OTP_PAGE,
    }

    enum class ButtonFormat {
        BUTTON_FORMAT_BUTTON,
        BUTTON_FORMAT_TEXT,
    }

    enum class ButtonState {
        BUTTON_STATE_ENABLED,
    }
}
