package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType9Data
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData

/** The likes row of a post; a tap on it lists the likes through [interaction]. */
class FeedSnippetType9Holder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    var viewModel: FeedSnippetType9VM? = null

    interface Interaction {
        fun onFeedSnippetType9ViewLikesClicked(data: FeedSnippetType9Data, trackingDataList: List<TrackingData>?)

        fun onFeedSnippetType9LayoutClicked(data: FeedSnippetType9Data, trackingDataList: List<TrackingData>?, clickAction: ActionItemData?)
    }
}

/** The row's data as the holder shows it. */
class FeedSnippetType9VM(var data: FeedSnippetType9Data? = null)
