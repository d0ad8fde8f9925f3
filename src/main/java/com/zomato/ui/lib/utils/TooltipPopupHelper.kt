package com.zomato.ui.lib.utils

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** Tooltip popups anchored to a view. */
object TooltipPopupHelper {

    /** What the screen hears of a tooltip it asked for: created (with its tracker), shown, its action tapped, dismissed. */
    interface PopupActionListener {
        fun onTooltipCreated(h: ViewTrackerHolder?)
        fun onTooltipShown()
        fun onActionClicked(actionItemData: ActionItemData?, trackingData: BaseTrackingData?)
        fun onTooltipDismissed()
    }
}
