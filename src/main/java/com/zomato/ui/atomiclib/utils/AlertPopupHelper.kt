package com.zomato.ui.atomiclib.utils

import android.app.AlertDialog
import android.content.Context
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Shows an [AlertData] as a dialog: its title and message, and a button for each action it has
 * (positive, negative, neutral). A tap on a button closes the dialog and hands that button's data
 * to the matching callback. A blocking alert can't be dismissed by back or an outside tap.
 */
object AlertPopupHelper {

    @JvmStatic
    @JvmOverloads
    fun showAlertPopup(
        alertData: AlertData?,
        context: Context,
        onPositiveClick: (ButtonData?) -> Unit = {},
        onNegativeClick: (ButtonData?) -> Unit = {},
        onNeutralClick: (ButtonData?) -> Unit = {}
    ): AlertDialog? {
        alertData ?: return null
        val builder = AlertDialog.Builder(context)
            .setTitle(alertData.title?.text)
            .setMessage(alertData.message?.text ?: alertData.subtitle1?.text)
            .setCancelable(!alertData.blocking)
        alertData.positiveAction?.let { button ->
            builder.setPositiveButton(button.text) { _, _ -> onPositiveClick(button) }
        }
        alertData.negativeAction?.let { button ->
            builder.setNegativeButton(button.text) { _, _ -> onNegativeClick(button) }
        }
        alertData.neutralAction?.let { button ->
            builder.setNeutralButton(button.text) { _, _ -> onNeutralClick(button) }
        }
        return builder.show()
    }

    @JvmStatic
    @JvmOverloads
    fun showAlert(
        alertData: AlertData?,
        context: Context?,
        onPositiveClick: (ButtonData?) -> Unit = {},
        onNegativeClick: (ButtonData?) -> Unit = {}
    ): AlertDialog? = context?.let { showAlertPopup(alertData, it, onPositiveClick, onNegativeClick) }
}
