package com.application.zomato.app

/**
 * App-wide switches read from the feature flags each time they are asked for, so a flag the server
 * changes takes effect on the next read.
 */
class AppConfig {

    private val flags
        get() = ZomatoApp.getInstance().featureFlags.delegate

    /** Whether the home screen may open the full-screen notification permission page. */
    val isNotificationPermissionScreenEnabled: Boolean
        get() = flags.getBoolean("notification_permission_screen_enabled", false)

    /** How many home screen creations must pass before the notification permission is asked for. */
    val notificationPermissionMinLaunchCount: Int
        get() = flags.getLong("notification_permission_min_launch_count", 1L).toInt()

    /**
     * True when screens register with the aero bar while started (onStart/onStop), false when for
     * their whole life (onCreate/onDestroy).
     */
    fun shouldRegisterAeroBarOnStart(): Boolean = flags.getBoolean("should_register_aerobar_on_start", false)
}
