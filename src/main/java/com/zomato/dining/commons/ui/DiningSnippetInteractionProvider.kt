package com.zomato.dining.commons.ui

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** Runs the item a dining page's popup menu had tapped, on the page's list ([adapter], [recyclerView]). */
interface DiningSnippetInteractionProvider {
    fun onPopupMenuItemClickedT(
        actionItemData: ActionItemData?,
        trackingData: BaseTrackingData?,
        label: String,
        adapter: UniversalAdapter,
        recyclerView: RecyclerView?
    )
}
