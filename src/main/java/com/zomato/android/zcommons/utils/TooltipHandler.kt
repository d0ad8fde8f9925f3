package com.zomato.android.zcommons.utils

import android.view.View
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData

/** A page that shows the tooltips actions ask for, next to the view at [position] or [view]. */
interface TooltipHandler {
    fun showTooltip(tooltipData: TooltipActionData, position: Int, view: View?)

    /** Told that an action asked for a tooltip (or to close it, with null). */
    fun onTooltipAction(data: TooltipActionData?) {}
}
