package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType13Data
import com.zomato.ui.atomiclib.uitracking.TrackingData

/** A post row of type 13; a tap on it goes to [interaction] with the post's tracking data. */
class FeedSnippetType13ViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    var data: FeedSnippetType13Data? = null

    interface Interaction {
        fun onFeedSnippetType13LayoutClicked(data: FeedSnippetType13Data, trackingDataList: List<TrackingData>?)
    }
}
