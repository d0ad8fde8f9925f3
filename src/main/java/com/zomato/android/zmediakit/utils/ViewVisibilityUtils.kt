/*
 * Sets a view's visibility only when it differs from the current one.
 */
package com.zomato.android.zmediakit.utils

import android.view.View

object ViewVisibilityUtils {
    @JvmStatic
    fun setVisibility(view: View, visibility: Int) {
        if (view.visibility != visibility) view.visibility = visibility
    }
}
