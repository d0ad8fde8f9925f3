package com.zomato.ui.lib.utils

import android.view.View

/**
 * Layout helpers of the snippet screens.
 */
object LibViewUtils {

    /** Sets the space [view] keeps below its content (its bottom padding) to [spacing] pixels. */
    @JvmStatic
    fun updateBottomSpacing(view: View, spacing: Int) {
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, spacing)
    }
}
