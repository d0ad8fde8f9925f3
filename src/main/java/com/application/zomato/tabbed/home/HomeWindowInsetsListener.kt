package com.application.zomato.tabbed.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import com.application.zomato.R

/**
 * The window is drawn edge to edge: the status bar spacer of the home screen takes the height of
 * the status bar inset, and the drawer's content (bottom tab bar and the views floating over it) is
 * padded above the navigation bar.
 */
class HomeWindowInsetsListener(private val activity: Activity) : View.OnApplyWindowInsetsListener {
    @Suppress("DEPRECATION")
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        activity.findViewById<View>(R.id.statusBarDummy)?.let { dummy ->
            val params = dummy.layoutParams
            if (params != null && params.height != insets.systemWindowInsetTop) {
                params.height = insets.systemWindowInsetTop
                dummy.layoutParams = params
            }
        }
        (view as? ViewGroup)?.getChildAt(0)?.let {
            it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, insets.systemWindowInsetBottom)
        }
        return insets
    }
}
