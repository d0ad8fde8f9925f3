package com.application.zomato.tabbed.fragment

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.utils.PopupHelper
import com.zomato.ui.lib.utils.ViewTrackerHolder

/**
 * Listener for popups whose events need no handling; every callback does nothing.
 */
class EmptyActionListener : PopupHelper.PopupActionListener {
    override fun onViewTracked(vh: ViewTrackerHolder?) = Unit
    
    override fun onActionClicked(data: ActionItemData?, trackingData: BaseTrackingData?) = Unit
    
    override fun onShown() = Unit
    
    override fun onDismissed() = Unit
}
