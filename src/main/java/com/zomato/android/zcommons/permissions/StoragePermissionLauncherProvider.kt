package com.zomato.android.zcommons.permissions

import androidx.activity.result.ActivityResultLauncher

/** A page that owns the launcher asking for photo access. */
interface StoragePermissionLauncherProvider {
    fun getStoragePermissionLauncher(): ActivityResultLauncher<Array<String>>
}
