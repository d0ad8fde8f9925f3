package com.zomato.android.zcommons.permissions

import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher

object StoragePermissionHelper {
    /**
     * Opens the system media picker for [mediaType] through [launcher]; the picker needs no
     * storage permission, the user grants access to what they pick.
     */
    @JvmStatic
    fun request(launcher: ActivityResultLauncher<Intent>?, mediaType: StoragePermissionMediaType) {
        launcher ?: return
        launcher.launch(createPickerIntent(mediaType))
    }

    @JvmStatic
    fun createPickerIntent(mediaType: StoragePermissionMediaType): Intent =
        if (Build.VERSION.SDK_INT >= 33) {
            Intent(MediaStore.ACTION_PICK_IMAGES).setType(mediaType.mimeType)
        } else {
            Intent(Intent.ACTION_GET_CONTENT).setType(mediaType.mimeType).addCategory(Intent.CATEGORY_OPENABLE)
        }
}
