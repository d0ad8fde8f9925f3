/*
 * Drives the media picker page with media permissions granted or refused. With permission it
 * reports FULL storage access. Toggling photos on its view model decides what Done returns: the
 * photos still selected, plus the caller's extra. The selection survives a saved and restored
 * instance. Refusing the request sets DENIED and shows the permission dialog. After a first
 * refusal its Allow asks the system again; once no rationale is to be shown, Allow opens the app's
 * settings.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.zomato.android.zcommons.permissions.StoragePermissionStatus
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelectMediaActivityTest {

    @Test
    fun thePickedPhotosAndTheCallersExtraComeBackAsTheResult() {
        val app = RuntimeEnvironment.getApplication()
        // Granting both media permissions before the page starts lets it report FULL access
        // without a refusal.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val first = Photo("content://media/external/images/media/1")
        val second = Photo("content://media/external/images/media/2")
        val intent = Intent(app, SelectMediaActivity::class.java)
            .putExtra("source", SelectMediaSource.WRITE_REVIEW)
            .putExtra("selected_media_photo_list", arrayListOf(first))
            .putExtra("extra", "review-42")
        val activity = Robolectric.buildActivity(SelectMediaActivity::class.java, intent).setup().get()
        assertEquals(StoragePermissionStatus.FULL, activity.viewModel.storagePermissionStatusLiveData.value)

        // first came preselected through the intent, so toggling it removes it, while toggling
        // second adds it; only second remains for Done.
        activity.viewModel.toggle(second)
        activity.viewModel.toggle(first)
        activity.onDoneClicked()

        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        @Suppress("UNCHECKED_CAST")
        val photos = result.getSerializableExtra("selected_media_photo_list") as List<Photo>
        assertEquals(listOf(second.imageUri), photos.map { it.imageUri })
        // The caller's extra is passed back unchanged with the result.
        assertEquals("review-42", result.getSerializableExtra("extra"))
    }

    @Test
    fun thePhotosPickedBeforeProcessDeathAreStillPickedWhenThePageIsRestored() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val picked = Photo("content://media/external/images/media/7")
        val intent = Intent(app, SelectMediaActivity::class.java).putExtra("source", SelectMediaSource.EDIT_PROFILE)
        val before = Robolectric.buildActivity(SelectMediaActivity::class.java, intent).setup()
        // The selection is made only on the view model, so the restored page can have it only
        // through the saved state.
        before.get().viewModel.toggle(picked)

        val state = android.os.Bundle()
        // The pause, save, stop and destroy sequence ends the first instance, and the bundle
        // filled here is handed to the new one.
        before.pause().saveInstanceState(state).stop().destroy()
        val activity = Robolectric.buildActivity(SelectMediaActivity::class.java, intent).setup(state).get()
        assertTrue(activity.viewModel.isSelected(picked))
        activity.onDoneClicked()

        @Suppress("UNCHECKED_CAST")
        val photos = shadowOf(activity).resultIntent.getSerializableExtra("selected_media_photo_list") as List<Photo>
        assertEquals(listOf(picked.imageUri), photos.map { it.imageUri })
    }

    @Test
    fun aRefusedPhotoPermissionShowsThePermissionDialog() {
        // No permissions are granted here, so starting the page issues a permission request the
        // test can answer.
        val activity = Robolectric.buildActivity(SelectMediaActivity::class.java).setup().get()
        val request = shadowOf(activity).lastRequestedPermission
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { -1 })
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals(StoragePermissionStatus.DENIED, activity.viewModel.storagePermissionStatusLiveData.value)
        assertTrue(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()!!.isShowing)
    }

    @Test
    fun photoAccessRefusedForGoodTakesTheDialogsAllowToTheAppSettings() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(SelectMediaActivity::class.java).setup().get()
        fun refuseAndAllow(rationale: Boolean) {
            val request = shadowOf(activity).lastRequestedPermission
            // The rationale flag decides the dialog's path: true means the system can still ask,
            // false means the refusal is permanent.
            request.requestedPermissions.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, rationale) }
            @Suppress("DEPRECATION")
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { -1 })
            shadowOf(android.os.Looper.getMainLooper()).idle()
            org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()!!.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        // A first refusal: Allow asks the system again.
        val first = shadowOf(activity).lastRequestedPermission
        refuseAndAllow(rationale = true)
        // A new request object shows that Allow asked the system again rather than leaving the
        // page.
        assertTrue(first !== shadowOf(activity).lastRequestedPermission)
        // Refused again, for good (no rationale): the system would answer at once, so Allow opens the app's settings.
        refuseAndAllow(rationale = false)
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity?.action)
    }
}
