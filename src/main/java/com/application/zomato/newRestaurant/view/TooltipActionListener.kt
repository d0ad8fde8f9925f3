package com.application.zomato.newRestaurant.view

import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.utils.TooltipPopupHelper
import com.zomato.ui.lib.utils.ViewTrackerHolder

/**
 * Tooltip listener of the menu page: tracks the impression of [tooltipData] when it shows and a tap
 * when its action is clicked.
 */
class TooltipActionListener(private val tooltipData: ZTooltipDataContainer) : TooltipPopupHelper.PopupActionListener {
    override fun onTooltipCreated(h: ViewTrackerHolder?) = Unit

    override fun onTooltipShown() {
        UiKitTracker.track(tooltipData.tooltipData, "impression", null, null, null)
    }

    override fun onActionClicked(actionItemData: ActionItemData?, trackingData: BaseTrackingData?) {
        UiKitTracker.track(tooltipData.tooltipData, "tap", null, null, null)
    }

    override fun onTooltipDismissed() = Unit
}
