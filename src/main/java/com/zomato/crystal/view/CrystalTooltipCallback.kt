/*
 * Passes a tooltip's action taps to the tracking page, which runs them with no callbacks, and
 * ignores the tooltip's creation, showing and dismissal.
 */
package com.zomato.crystal.view

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.utils.TooltipPopupHelper
import com.zomato.ui.lib.utils.ViewTrackerHolder

/** Hears the crystal page's tooltip; a tap on its action goes to [fragment]. */
class CrystalTooltipCallback(private val fragment: CrystalFragmentV2) : TooltipPopupHelper.PopupActionListener {

    override fun onTooltipCreated(h: ViewTrackerHolder?) = Unit

    override fun onTooltipShown() = Unit

    /**
     * The tracking data is dropped: only the action goes on to the page.
     */
    override fun onActionClicked(actionItemData: ActionItemData?, trackingData: BaseTrackingData?) =
        fragment.handleClickAction(actionItemData)

    override fun onTooltipDismissed() = Unit
}
