/*
 * Pads the fragment's toolbar top by the system-window top inset each time insets are applied to
 * the view.
 */
package com.application.zomato.user.drawer

import android.view.View
import android.view.WindowInsets

class DrawerInsetsListener(private val fragment: DrawerFragment) :
    View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        // The other three sides are set to zero, and nothing is padded when toolbar is null.
        fragment.toolbar?.setPadding(0, insets.systemWindowInsetTop, 0, 0)
        // Insets are passed on unchanged
        return insets
    }
}
