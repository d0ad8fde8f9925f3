package com.application.zomato.newRestaurant.view

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.utils.TooltipPopupHelper
import com.zomato.ui.lib.utils.ViewTrackerHolder

/**
 * Tooltip listener of a screen that only hears the tooltip go away: [onDismiss] runs when it is
 * dismissed (with no follow-up action); creation, showing and action taps need no handling.
 */
interface TooltipDismissingListener : TooltipPopupHelper.PopupActionListener {
    fun onDismiss(onDone: ((ActionItemData?) -> Unit)?)

    override fun onTooltipCreated(h: ViewTrackerHolder?) = Unit

    override fun onTooltipShown() = Unit

    override fun onActionClicked(actionItemData: ActionItemData?, trackingData: BaseTrackingData?) = Unit

    override fun onTooltipDismissed() = onDismiss(null)
}
