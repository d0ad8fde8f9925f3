package com.zomato.android.zcommons.permissions

import android.app.Activity

/** A [PermissionDialogData] with the page's primary colour on its buttons. */
class PermissionDialogConfig : PermissionDialogData {
    constructor(permissions: Array<String>, primaryColor: Int, activity: Activity?) :
        super(permissions, activity, null, primaryColor)

    constructor(permission: String, activity: Activity?) : super(arrayOf(permission), activity)
}
