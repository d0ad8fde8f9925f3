package com.zomato.notifications.permission

import java.io.Serializable

/**
 * A request to ask for the notification permission: the way to ask ([dialogType]) and the
 * manager that hears the answer.
 */
class NotificationPermissionModel(
    val dialogType: NotificationDialogType? = null,
    val permissionManager: PermissionManager? = null,
) : Serializable {
    /** What the in-app prompt reports to: the request's permission manager. */
    val config: PermissionManager?
        get() = permissionManager
}
