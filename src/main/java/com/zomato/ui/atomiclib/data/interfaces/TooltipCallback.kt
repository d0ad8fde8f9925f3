package com.zomato.ui.atomiclib.data.interfaces

/** Told when a tooltip it was given to is dismissed. */
fun interface TooltipCallback {
    fun onTooltipDismissed()
}
