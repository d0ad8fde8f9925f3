/*
 * Declares a single no-argument callback for reacting to a notification event.
 */
package com.application.zomato.notification

interface NotificationCallback {
    fun onNotificationEvent()
}
