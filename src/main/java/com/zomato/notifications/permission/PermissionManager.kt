package com.zomato.notifications.permission

/** Hears whether the user allowed or refused notifications after the app asked. */
interface PermissionManager {
    fun onPermissionGranted()

    fun onPermissionDenied()

    /** The refusal, under the name the permission sheet's close button reports it by. */
    fun onDenied() = onPermissionDenied()
}
