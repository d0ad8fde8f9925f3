package com.zomato.ui.lib.organisms.snippets.interactions

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Hears the second action item of a restaurant card tapped, with its action. */
interface ResCardActionItemListener {
    fun onActionItem2Clicked(clickAction: ActionItemData?)
}
