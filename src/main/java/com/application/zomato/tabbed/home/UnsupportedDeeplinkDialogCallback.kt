package com.application.zomato.tabbed.home

import android.app.Activity
import android.content.DialogInterface
import com.zomato.android.zcommons.rating.RatingPopupHelper

/** "Update" on the unsupported link dialog opens the app's page in the Play Store (its web page without a store app). */
class UnsupportedDeeplinkDialogCallback(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        RatingPopupHelper.openStorePage(activity)
        dialog?.dismiss()
    }
}
