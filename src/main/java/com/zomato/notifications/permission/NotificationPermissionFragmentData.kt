package com.zomato.notifications.permission

import com.library.zomato.jumbo2.tables.NotificationTracking
import java.io.Serializable

/** What the in-app permission prompt shows ([title]) and the screen it is shown on, for tracking. */
data class NotificationPermissionFragmentData(
    val title: String? = null,
    val eventSourceType: NotificationTracking.NotificationEventSourceType? = null,
) : Serializable
