package com.zomato.zdatakit.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.zcaller.ZCaller

/**
 * Small screen helpers of the data kit: whether an activity can still show anything, deeplinks
 * opened inside the app (with extras for the opened screen), toasts, calls and the clipboard.
 */
object Utils {

    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed

    /** Opens [url] in the app's own screens, handing them [bundle]; a blank url opens nothing. */
    @JvmStatic
    fun openDeeplink(context: Context?, url: String?, bundle: Bundle?) {
        if (context == null || url.isNullOrBlank()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(context.packageName)
        bundle?.let { intent.putExtras(it) }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** As [openDeeplink], telling the opened screen where the link came from. */
    @JvmStatic
    fun openDeepLink(context: Context?, url: String?, source: String?) =
        openDeeplink(context, url, source?.let { Bundle().apply { putString(KEY_SOURCE, it) } })

    @JvmStatic
    fun handleDeeplink(context: Context?, url: String?, bundle: Bundle?) = openDeeplink(context, url, bundle)

    /** Shows [message] in a toast ([duration] a Toast length, short when null). */
    @JvmStatic
    fun showToast(context: Context?, message: String?, duration: Int?) {
        if (context == null || message.isNullOrEmpty()) return
        Toast.makeText(context, message, duration ?: Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showMessage(context: Context?, message: String?, duration: Int?) = showToast(context, message, duration)

    /** Calls [number] from the activity [context] belongs to, for the restaurant [resId] when given. */
    @JvmStatic
    fun makeCall(context: Context?, number: String?, resId: Int?): Boolean {
        val activity = BaseCommonsClickActionHandler.findActivity(context) ?: return false
        return ZCaller(activity, number, resId ?: -1).makeCall()
    }

    /** Puts [text] on the clipboard and tells the user with [toastMessage]. */
    @JvmStatic
    fun copyToClipboard(context: Context?, text: String?, toastMessage: String?) {
        if (context == null || text == null) return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
        showToast(context, toastMessage, null)
    }

    const val KEY_SOURCE = "source"
}
