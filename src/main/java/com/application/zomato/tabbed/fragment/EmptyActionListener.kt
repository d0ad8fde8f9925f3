/*
 * A tooltip popup listener whose four callbacks do nothing. TabActionItemClickListener passes it
 * to TooltipUtils.showTooltip, so tooltip creation, action clicks, showing and dismissal get no
 * reaction there.
 */
package com.application.zomato.tabbed.fragment

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.utils.TooltipPopupHelper
import com.zomato.ui.lib.utils.ViewTrackerHolder

class EmptyActionListener : TooltipPopupHelper.PopupActionListener {
    override fun onTooltipCreated(h: ViewTrackerHolder?) = Unit
    
    override fun onActionClicked(data: ActionItemData?, trackingData: BaseTrackingData?) = Unit
    
    override fun onTooltipShown() = Unit
    
    override fun onTooltipDismissed() = Unit
}
