package com.zomato.android.zcommons.permissions

import android.app.Activity

/** A [PermissionDialogData] for one permission the user has just refused. */
class PermissionDeniedData(permission: String, activity: Activity?) : PermissionDialogData(permission, activity)
