package com.zomato.android.zcommons.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Checks for the permissions pages ask for. A check* call returns true when the permission is
 * held; otherwise it asks for it (the result comes to the caller's onRequestPermissionsResult
 * with the request code named here) and returns false.
 */
object PermissionChecks {
    const val REQUEST_CODE_CALL = 6
    const val REQUEST_CODE_CAMERA = 8
    const val REQUEST_CODE_CONTACTS = 9

    /** Location: precise first, then approximate (Android 12 lets the user pick the latter). */
    @JvmStatic
    val requiredPermissions: Array<String> = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    @JvmStatic
    fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Either location permission counts. */
    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean = requiredPermissions.any { isGranted(context, it) }

    @JvmStatic
    fun checkCallPermission(activity: Activity): Boolean {
        if (isGranted(activity, Manifest.permission.CALL_PHONE)) return true
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CALL_PHONE), REQUEST_CODE_CALL)
        return false
    }

    /** Camera, as the QR scanner needs it. */
    @JvmStatic
    fun checkPermissions(activity: Activity): Boolean {
        if (isGranted(activity, Manifest.permission.CAMERA)) return true
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), REQUEST_CODE_CAMERA)
        return false
    }

    /** Contacts (to save one), asked through [fragment]; [anchor] is the view the page shows messages on. */
    @JvmStatic
    fun checkContactPermission(fragment: Fragment, anchor: View?): Boolean {
        val context = fragment.context ?: return false
        if (isGranted(context, Manifest.permission.WRITE_CONTACTS)) return true
        @Suppress("DEPRECATION")
        fragment.requestPermissions(arrayOf(Manifest.permission.WRITE_CONTACTS), REQUEST_CODE_CONTACTS)
        return false
    }
}
