package com.zomato.ui.lib.utils

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** A snippet's popup menu of actions. */
object PopupMenuHelper {

    /** What a page does as its popup menu shows, closes, is cancelled or has an item tapped. */
    interface PopupActionListener {
        fun onShow(holder: ViewTrackerHolder)
        fun onDismiss()
        fun onItemClicked(actionItemData: ActionItemData?, trackingData: BaseTrackingData?)
        fun onCancel()
    }
}
