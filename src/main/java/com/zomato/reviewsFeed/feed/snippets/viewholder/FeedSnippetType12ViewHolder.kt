package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetBaseData
import com.zomato.ui.atomiclib.uitracking.TrackingData

/** A post row of type 12; a tap on it goes to [interactionListener] with the post's tracking data. */
class FeedSnippetType12ViewHolder(itemView: View, val interactionListener: Interaction?) : RecyclerView.ViewHolder(itemView) {
    var currentData: FeedSnippetBaseData? = null

    interface Interaction {
        fun onFeedSnippetType12LayoutClicked(data: FeedSnippetBaseData, trackingDataList: List<TrackingData>?)
    }
}
