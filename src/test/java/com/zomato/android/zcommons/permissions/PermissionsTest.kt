/*
 * Covers two permission helpers. One maps a permission request result to full, partial or denied
 * storage access. The other shows a dialog around a refused permission, and the flag passed in
 * decides whether its positive button opens the app's system settings page or asks for the
 * permission again. The dialog tests run on a plain activity subclass. They idle the main looper
 * after the click so posted work runs before the intent or request is checked.
 */
package com.zomato.android.zcommons.permissions

import android.Manifest
import android.content.Intent
import android.provider.Settings
import android.app.AlertDialog
import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PermissionsTest {

    /**
     * A named subclass gives Robolectric a concrete activity class to build for the dialog tests.
     */
    class Page : Activity()

    @Test
    fun storageStatusFromARequestResult() {
        assertEquals(StoragePermissionStatus.FULL, StoragePermissionUtils.getStoragePermissionStatus(mapOf(Manifest.permission.READ_MEDIA_IMAGES to true)))
        /**
         * Images refused but the user-selected visual-media permission granted yields PARTIAL; in
         * the other two cases READ_MEDIA_IMAGES alone decides between FULL and DENIED.
         */
        assertEquals(
            StoragePermissionStatus.PARTIAL,
            StoragePermissionUtils.getStoragePermissionStatus(
                mapOf(Manifest.permission.READ_MEDIA_IMAGES to false, StoragePermissionUtils.READ_MEDIA_VISUAL_USER_SELECTED to true)
            )
        )
        assertEquals(StoragePermissionStatus.DENIED, StoragePermissionUtils.getStoragePermissionStatus(mapOf(Manifest.permission.READ_MEDIA_IMAGES to false)))
    }

    @Test
    fun afterARefusalThePositiveButtonOpensTheAppSettings() {
        val activity = Robolectric.buildActivity(Page::class.java).setup().get()
        var positives = 0
        // The true argument selects the after-refusal behaviour; the listener still counts the
        // positive click once, alongside the settings intent.
        val dialog = PermissionDialogHelper.showPermissionDialog(
            PermissionDeniedData(Manifest.permission.CAMERA, activity), activity, 8, true,
            object : PermissionDialogListener {
                override fun onPositiveButtonClicked() { positives++ }
                override fun onNegativeButtonClicked() = Unit
                override fun onDialogDismissed() = Unit
            }
        )!!
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        val started: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
        // The settings intent targets this app through a package: URI built from its package name.
        assertEquals("package:" + activity.packageName, started.dataString)
        assertEquals(1, positives)
    }

    @Test
    fun beforeARefusalThePositiveButtonAsksAgain() {
        val activity = Robolectric.buildActivity(Page::class.java).setup().get()
        val dialog = PermissionDialogHelper.showPermissionDialog(PermissionDialogData(Manifest.permission.CAMERA, activity), activity, 8, false, null)!!
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        val request = shadowOf(activity).lastRequestedPermission
        // The request code 8 passed to the dialog comes back on the permission request it issues.
        assertEquals(8, request.requestCode)
        assertTrue(request.requestedPermissions.contains(Manifest.permission.CAMERA))
    }
}
