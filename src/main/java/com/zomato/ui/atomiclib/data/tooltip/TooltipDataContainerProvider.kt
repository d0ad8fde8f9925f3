package com.zomato.ui.atomiclib.data.tooltip

/** Data that may carry a tooltip to show on its view. */
interface TooltipDataContainerProvider {
    val toolTipDataContainer: ZTooltipDataContainer?
}
