package com.application.zomato.login

import com.library.zomato.ordering.utils.ZTracker

/**
 * Records the login page's events: a tap with its values, and a step that succeeded or failed, by
 * login method ("Phone"...).
 */
class LoginEventTracker(private val source: String?) {

    fun trackEvent(eventName: String, vararg values: String?) = ZTracker.trackEvent(eventName, *values)

    fun trackSuccess(eventName: String, method: String) = ZTracker.trackEvent(eventName, method, source)

    fun trackFailure(eventName: String, method: String, message: String?, type: String?) =
        ZTracker.trackEvent(eventName, method, source, message, type)
}
