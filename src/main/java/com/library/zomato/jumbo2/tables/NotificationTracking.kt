package com.library.zomato.jumbo2.tables

/** Jumbo's table of notification events (permission prompts and their answers). */
class NotificationTracking : TrackingTable {

    enum class EventName {
        EVENT_NAME_NOTIFICATION_PERMISSION_STATUS,
        EVENT_NAME_PERMISSION_REQUEST,
    }

    /** The screen a notification permission prompt was shown on. */
    enum class NotificationEventSourceType {
        TYPE_UNSPECIFIED,
        NOTIFICATION_PERMISSION_HOME_SCREEN,
        NOTIFICATION_PERMISSION_CRYSTAL_SCREEN,
        NOTIFICATION_PERMISSION_FULL_SCREEN,
    }
}
