package com.zomato.android.zcommons.permissions

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import android.app.AlertDialog
import androidx.core.app.ActivityCompat
import com.application.zomato.R

/**
 * The dialog that explains a refused permission. Its positive button asks again (through a
 * launcher or a request code), or, once the user has refused for good, opens the app's system
 * settings.
 */
object PermissionDialogHelper {

    /**
     * Asks again through [launcher] when the user agrees; once the user has refused for good (the
     * system shows no rationale for any of them and would answer at once), opens the app's settings.
     */
    @JvmStatic
    fun showPermissionDialog(data: PermissionDialogData, activity: Activity, launcher: ActivityResultLauncher<Array<String>>?): AlertDialog? =
        show(data, activity, null) {
            if (data.permissions.none { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) openAppSettings(activity)
            else launcher?.launch(data.permissions)
        }

    /** Same as the launcher form of [showPermissionDialog]. */
    @JvmStatic
    fun showPermissionDialogWithLauncher(data: PermissionDialogData, activity: Activity, launcher: ActivityResultLauncher<Array<String>>?): AlertDialog? =
        showPermissionDialog(data, activity, launcher)

    /**
     * With [openSettings] the positive button opens the app's settings page; otherwise it asks
     * for the permissions again under [requestCode].
     */
    @JvmStatic
    fun showPermissionDialog(
        data: PermissionDialogData,
        activity: Activity,
        requestCode: Int,
        openSettings: Boolean,
        listener: PermissionDialogListener?
    ): AlertDialog? = show(data, activity, listener) {
        if (openSettings) {
            openAppSettings(activity)
        } else {
            ActivityCompat.requestPermissions(activity, data.permissions, requestCode)
        }
    }

    @JvmStatic
    fun openAppSettings(activity: Activity) {
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }

    /** The message for [permission] when the data carries none. */
    @JvmStatic
    fun getMessage(activity: Activity, permission: String?): String = activity.getString(
        when (permission) {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION -> R.string.zcommons_permission_location
            Manifest.permission.CAMERA -> R.string.zcommons_permission_camera
            Manifest.permission.RECORD_AUDIO -> R.string.zcommons_permission_microphone
            Manifest.permission.CALL_PHONE -> R.string.zcommons_permission_call
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS -> R.string.zcommons_permission_contacts
            else -> R.string.zcommons_permission_storage
        }
    )

    private fun show(data: PermissionDialogData, activity: Activity, listener: PermissionDialogListener?, onPositive: () -> Unit): AlertDialog? {
        if (activity.isFinishing || activity.isDestroyed) return null
        var answered = false
        val dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.zcommons_permission_title)
            .setMessage(data.message ?: getMessage(activity, data.permissions.firstOrNull()))
            .setPositiveButton(R.string.zcommons_permission_positive) { _, _ ->
                answered = true
                onPositive()
                listener?.onPositiveButtonClicked()
            }
            .setNegativeButton(R.string.zcommons_permission_negative) { _, _ ->
                answered = true
                listener?.onNegativeButtonClicked()
            }
            .setOnDismissListener { if (!answered) listener?.onDialogDismissed() }
            .create()
        dialog.show()
        data.primaryColor?.let {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(it)
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(it)
        }
        return dialog
    }
}
