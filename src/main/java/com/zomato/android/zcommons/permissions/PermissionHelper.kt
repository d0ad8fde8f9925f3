package com.zomato.android.zcommons.permissions

object PermissionHelper {
    /** Same as [StoragePermissionUtils.getStoragePermissionStatus]. */
    @JvmStatic
    fun getStoragePermissionStatus(result: Map<String, Boolean>): StoragePermissionStatus =
        StoragePermissionUtils.getStoragePermissionStatus(result)
}
