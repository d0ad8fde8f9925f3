package com.zomato.ui.atomiclib.data.tooltip

import java.io.Serializable

/** A tooltip a view is about to show. */
class TooltipDisplayData(val tooltip: ZTooltipDataContainer? = null) : Serializable
