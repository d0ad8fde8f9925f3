package com.zomato.android.zcommons.rating

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AlertPopupHelper

/**
 * Asks the user to rate the app: a popup whose rate button opens the app's store page (the web
 * page when no store app is installed); the other button just closes it.
 */
object RatingPopupHelper {

    @JvmStatic
    fun showRatingPopup(appName: String, data: RatingPopupData, activity: Activity): AlertDialog? {
        if (activity.isFinishing || activity.isDestroyed) return null
        val alert = AlertData().apply {
            title = data.title ?: TextData("Enjoying $appName?")
            message = data.message
            positiveAction = data.positiveAction ?: ButtonData().apply { text = "Rate now" }
            negativeAction = data.negativeAction ?: ButtonData().apply { text = "Later" }
        }
        return AlertPopupHelper.showAlertPopup(alert, activity, onPositiveClick = { openStorePage(activity) })
    }

    @JvmStatic
    fun openStorePage(activity: Activity) {
        val packageName = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}
