package com.application.zomato.login

import com.library.zomato.ordering.utils.ZTracker

/** Records the login page's outcomes: a step that succeeded or failed, by login method ("Phone"...). */
class LoginEventTracker(private val source: String?) {

    fun trackSuccess(eventName: String, method: String) = ZTracker.trackEvent(eventName, method, source)

    fun trackFailure(eventName: String, method: String, message: String?, type: String?) =
        ZTracker.trackEvent(eventName, method, source, message, type)
}
