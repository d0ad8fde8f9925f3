package com.application.zomato.newRestaurant.view

import android.app.Activity
import android.view.View
import android.view.WindowInsets

/**
 * Window insets listener of the menu page's root ([kind] 0): the status bar is transparent and the
 * toolbar already sits below it, so only the bottom inset (navigation bar) is applied, as bottom
 * padding of the root.
 */
class ResMenuInsetsListener(private val activity: Activity, private val kind: Int) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, insets.systemWindowInsetBottom)
        return insets
    }
}
