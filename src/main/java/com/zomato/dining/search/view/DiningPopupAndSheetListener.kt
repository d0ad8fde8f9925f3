/*
 * Connects popup-menu events to the dining search fragment. Showing a popup swaps the fragment's
 * view tracker, and dismissal is forwarded to the fragment. Item clicks go to the interaction
 * provider with this listener's label.
 */
package com.zomato.dining.search.view

import com.zomato.dining.commons.ui.DiningSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.utils.PopupMenuHelper
import com.zomato.ui.lib.utils.ViewTrackerHolder

class DiningPopupAndSheetListener(
    private val fragment: DiningSearchV14Fragment,
    private val label: String,
    private val popupProvider: DiningSnippetInteractionProvider
) : PopupMenuHelper.PopupActionListener {
    override fun onShow(holder: ViewTrackerHolder) {
        fragment.run {
            // A tracker that is still tracking is stopped before popup tracking starts. The
            // popup's holder then replaces it as the fragment's current helper.
            val tracker = helper
            if (tracker?.isTracking() == true) {
                tracker.stopTracking()
            }
            popupTrackingHelper.startTracking(getAdapter(), label)
            helper = holder
        }
    }

    override fun onDismiss() {
        fragment.onPopupDismissed()
    }

    override fun onItemClicked(actionItemData: ActionItemData?, trackingData: BaseTrackingData?) {
        popupProvider.onPopupMenuItemClickedT(
            actionItemData,
            trackingData,
            label,
            fragment.getAdapter(),
            fragment.recyclerView
        )
    }

    override fun onCancel() {}
}
