package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType4Data
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData

/** A feed row of type 4; a tap hands its click action to [interaction]. */
class FeedSnippetType4ViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    var data: FeedSnippetType4Data? = null

    interface Interaction {
        fun onFeedSnippetType4ItemClicked(clickAction: ActionItemData, trackingDataList: List<TrackingData>?)
    }
}
