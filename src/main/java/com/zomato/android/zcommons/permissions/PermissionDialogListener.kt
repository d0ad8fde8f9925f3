package com.zomato.android.zcommons.permissions

/** Hears how the user left a permission dialog. */
interface PermissionDialogListener {
    fun onPositiveButtonClicked()
    fun onNegativeButtonClicked()
    fun onDialogDismissed()

    fun onDialogShown() {}

    fun onRetryClicked() {}
}
