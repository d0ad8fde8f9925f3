package com.zomato.commons.helpers

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Shows and hides the soft keyboard. */
object KeyboardUtils {

    private fun inputMethodManager(context: Context): InputMethodManager? =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

    /** Hides the keyboard from the activity's focused view (or its window when nothing has focus). */
    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        activity ?: return
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        inputMethodManager(activity)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Hides the keyboard from the window [view] is in. */
    @JvmStatic
    fun hideKeyboard(context: Context?, view: View?) {
        context ?: return
        view ?: return
        inputMethodManager(context)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideKeyboardInActivity(activity: Activity?) = hideKeyboard(activity)

    /** Focuses [view] (or the box inside it) and opens the keyboard for what took the focus. */
    @JvmStatic
    fun showKeyboard(view: View?) {
        view ?: return
        view.requestFocus()
        inputMethodManager(view.context)?.showSoftInput(view.findFocus() ?: view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Opens the keyboard for the activity's focused view. */
    @JvmStatic
    fun showKeyboard(activity: Activity?) {
        activity ?: return
        val view = activity.currentFocus ?: return
        inputMethodManager(activity)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Re-syncs the keyboard with the activity's focused view (or [view] when nothing has focus). */
    @JvmStatic
    fun updateKeyboard(activity: Activity?, view: View?) {
        activity ?: return
        val target = activity.currentFocus ?: view ?: return
        inputMethodManager(activity)?.restartInput(target)
    }
}

/** The name some screens give [KeyboardUtils]. */
typealias KeyboardHelper = KeyboardUtils
