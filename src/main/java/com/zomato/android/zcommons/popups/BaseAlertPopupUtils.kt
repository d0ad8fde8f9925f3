package com.zomato.android.zcommons.popups

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.View
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.lang.ref.WeakReference

/**
 * Shows the alerts the server sends ([AlertData]): title, message and up to three buttons whose
 * click actions run through the handler of the module [tag]. A blocking alert cannot be
 * dismissed by tapping outside or back. One alert shows at a time ([isDialogShowing]).
 */
object BaseAlertPopupUtils {

    @JvmStatic
    var isDialogShowing: Boolean = false

    @JvmStatic
    var isPopupShowing: Boolean = false

    /** Shows [alertData] over [activity]; [animationContainer] is shown while the alert is up. */
    @JvmStatic
    fun showAlert(tag: String?, context: Context?, activity: Activity, alertData: AlertData, animationContainer: View?): AlertDialog? {
        if (isDialogShowing || activity.isFinishing || activity.isDestroyed) return null
        val dialog = AlertDialog.Builder(context ?: activity)
            .setTitle(alertData.title?.text)
            .setMessage(alertData.message?.text ?: alertData.subtitle1?.text)
            .setCancelable(!alertData.blocking)
            .create()
        addButton(dialog, AlertDialog.BUTTON_POSITIVE, alertData.positiveAction, tag, activity)
        addButton(dialog, AlertDialog.BUTTON_NEGATIVE, alertData.negativeAction, tag, activity)
        addButton(dialog, AlertDialog.BUTTON_NEUTRAL, alertData.neutralAction, tag, activity)
        dialog.setOnDismissListener {
            isDialogShowing = false
            animationContainer?.visibility = View.GONE
        }
        animationContainer?.visibility = View.VISIBLE
        isDialogShowing = true
        dialog.show()
        return dialog
    }

    /** Same as [showAlert]. */
    @JvmStatic
    fun showAlertPopup(tag: String?, context: Context?, activity: Activity, alertData: AlertData, animationContainer: View?): AlertDialog? =
        showAlert(tag, context, activity, alertData, animationContainer)

    /**
     * Shows the alert of [popupData] over the activity of [activityRef] (when it is still there),
     * with [animationView] shown while it is up; [onDismiss] runs when it closes.
     */
    @JvmStatic
    fun showPopup(
        tag: String?,
        activityRef: WeakReference<out Activity>?,
        popupData: CustomAlertPopupData?,
        animationView: View?,
        onDismiss: (() -> Unit)?
    ): AlertDialog? {
        val activity = activityRef?.get() ?: return null
        val alertData = popupData?.alertData ?: return null
        if (isPopupShowing) return null
        val dialog = showAlert(tag, activity, activity, alertData, animationView) ?: return null
        isPopupShowing = true
        dialog.setOnDismissListener {
            isDialogShowing = false
            isPopupShowing = false
            animationView?.visibility = View.GONE
            onDismiss?.invoke()
        }
        return dialog
    }

    private fun addButton(dialog: AlertDialog, which: Int, button: ButtonData?, tag: String?, activity: Activity) {
        val text = button?.text ?: return
        dialog.setButton(which, text) { _, _ ->
            button.clickAction?.let { ClickActionHandlerRegistry.getHandler(tag)?.handleClickAction(it, activity) }
        }
    }

    /** No popup without an activity. */
    @JvmStatic
    @JvmName("showAlertPopupIfActivity")
    fun showAlertPopup(tag: String?, context: Context?, activity: Activity?, alertData: AlertData, animationContainer: View?): AlertDialog? =
        activity?.let { showAlert(tag, context, it, alertData, animationContainer) }
}
