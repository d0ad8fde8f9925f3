package com.zomato.notifications.permission

/** How the app asks for the notification permission: the system dialog or its own prompt. */
enum class NotificationDialogType {
    SYSTEM,
    IN_APP,
}
