/*
 * Gives Java callers a static entry point that passes the toast request straight to
 * ToastType2Manager, which shows and times it.
 */
package com.zomato.ui.atomiclib.snippets

import android.app.Activity
import com.zomato.ui.atomiclib.data.ToastType2ActionData

/** Shows toast snippets. */
object ToastSnippetHelper {

    @JvmStatic
    fun showToast(activity: Activity?, data: ToastType2ActionData?, listener: ToastType2View.InteractionListener?) =
        ToastType2Manager.show(activity, data, listener)
}
