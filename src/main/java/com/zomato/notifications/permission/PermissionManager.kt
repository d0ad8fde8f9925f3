package com.zomato.notifications.permission

/** Hears that the user allowed notifications after the app asked. */
interface PermissionManager {
    fun onPermissionGranted()
}
