package com.zomato.ui.android.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

object DialogHelper {

    /**
     * Shows a dialog with [message] and two buttons: [positiveText] runs [positiveListener],
     * [negativeText] just closes it. [onDismiss] runs however it closes.
     */
    @JvmStatic
    fun showDialog(
        context: Context,
        message: String?,
        positiveText: String?,
        negativeText: String?,
        positiveListener: DialogInterface.OnClickListener?,
        onDismiss: () -> Unit
    ): AlertDialog =
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(positiveText, positiveListener)
            .setNegativeButton(negativeText, null)
            .setOnDismissListener { onDismiss() }
            .show()
}
