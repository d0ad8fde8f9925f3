/*
 * Sends a permission request's boolean result to the activity's permissionHelper, calling
 * onPermissionGranted or onPermissionDenied. When the helper is null, nothing happens.
 */
package com.application.zomato.newRestaurant.view

import androidx.activity.result.ActivityResultCallback

class NotificationPermissionCallback(private val activity: ResMenuCartActivity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(isGranted: Boolean) {
        if (isGranted) {
            activity.permissionHelper?.onPermissionGranted()
        } else {
            activity.permissionHelper?.onPermissionDenied()
        }
    }
}
