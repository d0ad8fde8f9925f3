package com.zomato.android.zcommons.permissions

import android.app.Activity

/**
 * What a permission dialog asks for: the [permissions] that were refused, the page asking, and
 * the [message] to show (the permission's own message when null). [primaryColor] tints the
 * dialog's buttons when set.
 */
open class PermissionDialogData @JvmOverloads constructor(
    val permissions: Array<String>,
    val activity: Activity?,
    val message: String? = null,
    val primaryColor: Int? = null
) {
    constructor(permission: String, activity: Activity?) : this(arrayOf(permission), activity)
}
