/*
 * Builds and shows an AlertDialog from AlertData: its title, its message or else its first
 * subtitle, and up to two buttons whose taps hand their ButtonData to the callback. The dialog can
 * be cancelled only when the alert is not blocking.
 */
package com.library.zomato.ordering.utils

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A plain alert for an [AlertData] whose buttons are answered by the caller ([AlertCallback]). */
object CustomAlertUtils {

    interface AlertCallback {
        fun onPositiveClicked(button: ButtonData?)
        fun onNegativeClicked(button: ButtonData?)
    }

    @JvmStatic
    fun showAlert(activity: Activity, alertData: AlertData, callback: AlertCallback?): AlertDialog? {
        // A finishing or destroyed activity gets no dialog, so callers must accept a null result.
        if (activity.isFinishing || activity.isDestroyed) return null
        val builder = AlertDialog.Builder(activity)
            .setTitle(alertData.title?.text)
            .setMessage(alertData.message?.text ?: alertData.subtitle1?.text)
            .setCancelable(!alertData.blocking)
        // Each button is added only when its action is set; a tap closes the dialog even when the
        // callback is null.
        alertData.positiveAction?.let { button ->
            builder.setPositiveButton(button.text) { _, _ -> callback?.onPositiveClicked(button) }
        }
        alertData.negativeAction?.let { button ->
            builder.setNegativeButton(button.text) { _, _ -> callback?.onNegativeClicked(button) }
        }
        return builder.show()
    }

    /** No alert without an activity. */
    @JvmStatic
    @JvmName("showAlertIfActivity")
    fun showAlert(activity: Activity?, alertData: AlertData, callback: AlertCallback?): AlertDialog? =
        activity?.let { showAlert(it, alertData, callback) }
}
