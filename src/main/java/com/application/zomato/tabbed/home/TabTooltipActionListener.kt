package com.application.zomato.tabbed.home

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.utils.TooltipPopupHelper
import com.zomato.ui.lib.utils.ViewTrackerHolder

/**
 * Follows the tooltip over a bottom tab ([TabsTooltipRunnable]): while it is up it is the home
 * screen's [HomeActivity.activeTooltip], so the next one dismisses it first.
 */
class TabTooltipActionListener(val activity: HomeActivity) : TooltipPopupHelper.PopupActionListener {
    override fun onTooltipCreated(h: ViewTrackerHolder?) {
        activity.activeTooltip = h
    }

    override fun onTooltipShown() = Unit

    override fun onActionClicked(actionItemData: ActionItemData?, trackingData: BaseTrackingData?) = Unit

    override fun onTooltipDismissed() {
        activity.activeTooltip = null
    }
}
