/*
 * Checks whether the app holds the camera runtime permission.
 */
package com.zomato.android.zcommons.helpers

import android.Manifest
import android.content.Context
import com.zomato.android.zcommons.permissions.PermissionChecks

object CameraPermissionHelper {
    /**
     * True only when PermissionChecks reports CAMERA granted.
     */
    @JvmStatic
    fun hasCameraPermission(context: Context): Boolean = PermissionChecks.isGranted(context, Manifest.permission.CAMERA)
}
