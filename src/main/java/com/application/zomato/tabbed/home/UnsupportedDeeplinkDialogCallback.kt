package com.application.zomato.tabbed.home

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

/** "Update" on the unsupported link dialog opens the app's page in the Play Store. */
class UnsupportedDeeplinkDialogCallback(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        dialog?.dismiss()
    }
}
