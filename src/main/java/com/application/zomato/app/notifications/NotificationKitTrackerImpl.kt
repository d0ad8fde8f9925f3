package com.application.zomato.app.notifications

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.library.zomato.jumbo2.tables.TableEventTracker

/**
 * The app's tracker of the notification permission prompts: a tap on the prompt's button and the
 * user's answer, each with the screen the prompt was on.
 */
class NotificationKitTrackerImpl {
    /** The event recorded just before the system permission dialog opens. */
    val permissionEventName: String = "notification_permission_system_dialog"

    fun trackPermissionCtaClicked(isAllow: Boolean, source: NotificationTracking.NotificationEventSourceType) {
        record("notification_permission_cta_clicked", isAllow, source)
    }

    fun trackPermissionAction(isAllow: Boolean, source: NotificationTracking.NotificationEventSourceType) {
        record("notification_permission_action", isAllow, source)
    }

    fun trackPermissionResponse(isGranted: Boolean, source: NotificationTracking.NotificationEventSourceType) {
        record("notification_permission_response", isGranted, source)
    }

    private fun record(eventName: String, value: Boolean, source: NotificationTracking.NotificationEventSourceType) {
        val builder = TableEventTracker.builder()
        builder.eventName = eventName
        builder.value = if (value) "1" else "0"
        builder.source = source.name
        Jumbo.recordEvent(builder.build())
    }
}
