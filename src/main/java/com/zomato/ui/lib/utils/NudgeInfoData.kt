package com.zomato.ui.lib.utils

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.interfaces.TooltipCallback
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer

/**
 * A nudge a card asks its screen to show once the card is on screen: the tooltip [data], the view
 * it sits in ([parentRoot]), the group server-driven tooltips are added to, and who hears of its
 * dismissal.
 */
class NudgeInfoData(
    val data: ZTooltipDataContainer?,
    val parentRoot: View? = null,
    val viewGroupForServerDrivenTooltips: ViewGroup? = null,
    val callback: TooltipCallback? = null
)
