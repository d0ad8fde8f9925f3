package com.zomato.ui.lib.utils

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType2

/** Hands the taps on the actions of a popup (a type 2 tooltip's) to [listener]. */
class PopupActionHelper(var listener: Listener? = null) {

    interface Listener {
        fun onPopupActionClicked(actionItemData: ActionItemData?, tooltipData: TooltipDataType2)
    }
}
