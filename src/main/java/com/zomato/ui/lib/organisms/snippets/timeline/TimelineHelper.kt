package com.zomato.ui.lib.organisms.snippets.timeline

import android.view.View

/** Shared drawing of timeline steps. */
object TimelineHelper {

    /** Turns a step's expand chevron: up while [expanded], down otherwise. */
    @JvmStatic
    fun applyExpandState(indicator: View?, expanded: Boolean) {
        indicator?.rotation = if (expanded) 180f else 0f
    }

    /** Same as [applyExpandState]. */
    @JvmStatic
    fun setExpandIconState(indicator: View?, expanded: Boolean) = applyExpandState(indicator, expanded)
}
