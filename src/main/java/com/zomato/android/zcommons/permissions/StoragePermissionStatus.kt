package com.zomato.android.zcommons.permissions

/** Access to the user's photos: all of them, only those the user picked, or none. */
enum class StoragePermissionStatus {
    FULL,
    PARTIAL,
    DENIED
}
