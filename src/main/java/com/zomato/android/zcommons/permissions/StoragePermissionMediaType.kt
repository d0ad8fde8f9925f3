package com.zomato.android.zcommons.permissions

/** Which media a picker asks for. */
enum class StoragePermissionMediaType(val mimeType: String) {
    IMAGE("image/*"),
    VIDEO("video/*")
}
