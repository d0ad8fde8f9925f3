package com.application.zomato.newRestaurant.view

import android.view.View
import android.view.WindowInsets
import androidx.fragment.app.Fragment
import com.application.zomato.R

/**
 * Window insets listener of several edge-to-edge pages; [kind] selects what the insets move on
 * [target]:
 * - 0, the menu page's root (an activity): the status bar is transparent and the toolbar already sits
 *   below it, so only the bottom inset (navigation bar) is applied, as bottom padding of the root;
 * - 3, the dining search page (a fragment): its toolbar is padded below the status bar.
 * The insets are passed on unchanged.
 */
class ResMenuInsetsListener(private val target: Any, private val kind: Int) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        when (kind) {
            3 -> (target as Fragment).view?.findViewById<View>(R.id.search_toolbar)?.let {
                it.setPadding(it.paddingLeft, insets.systemWindowInsetTop, it.paddingRight, it.paddingBottom)
            }
            else -> view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, insets.systemWindowInsetBottom)
        }
        return insets
    }
}
