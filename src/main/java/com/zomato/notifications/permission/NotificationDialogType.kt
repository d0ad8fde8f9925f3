package com.zomato.notifications.permission

/** How the app asks for the notification permission: the system dialog (any other request gets its own prompt). */
enum class NotificationDialogType {
    SYSTEM,
}
