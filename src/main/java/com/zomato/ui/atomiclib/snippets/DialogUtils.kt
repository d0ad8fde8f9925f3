package com.zomato.ui.atomiclib.snippets

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper

/**
 * Checks around dialogs.
 */
object DialogUtils {

    /**
     * Whether [dialog] can be dismissed safely: it is showing, and the activity of [context] (when
     * there is one) is neither finishing nor destroyed.
     */
    @JvmStatic
    fun canDismiss(dialog: Dialog?, context: Context?): Boolean {
        if (dialog?.isShowing != true) return false
        var base = context
        while (base is ContextWrapper && base !is Activity) base = base.baseContext
        val activity = base as? Activity ?: return true
        return !activity.isFinishing && !activity.isDestroyed
    }
}
