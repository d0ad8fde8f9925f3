package com.zomato.ui.lib.organisms.snippets.timeline

import android.view.View

object TimelineUtils {

    /** Points [arrowIcon] up while its section is [expanded] and down while it is collapsed. */
    @JvmStatic
    fun updateArrowIcon(arrowIcon: View, expanded: Boolean) {
        arrowIcon.rotation = if (expanded) 180f else 0f
    }
}
