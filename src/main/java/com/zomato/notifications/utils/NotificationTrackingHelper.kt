package com.zomato.notifications.utils

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.library.zomato.jumbo2.tables.TableEventTracker
import com.zomato.notifications.permission.NotificationPermissionUtils

/**
 * Records notification events in Jumbo with the permission state at that moment ("1" when the app
 * may post notifications); an app launch event is marked by its source.
 */
object NotificationTrackingHelper {
    @JvmStatic
    @JvmOverloads
    fun trackEvent(eventName: NotificationTracking.EventName, isAppLaunchEvent: Boolean = false) {
        val builder = TableEventTracker.builder()
        builder.eventName = eventName.name
        builder.value = if (NotificationPermissionUtils.shouldRequestPermission()) "0" else "1"
        if (isAppLaunchEvent) builder.source = "app_launch"
        Jumbo.recordEvent(builder.build())
    }
}
