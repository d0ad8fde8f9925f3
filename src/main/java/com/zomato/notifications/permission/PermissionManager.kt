package com.zomato.notifications.permission

/** Hears whether the user allowed or refused notifications after the app asked. */
interface PermissionManager {
    fun onPermissionGranted()

    fun onPermissionDenied()
}
