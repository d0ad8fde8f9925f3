package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feed.snippets.models.HorizontalTagsSnippetData
import com.zomato.ui.atomiclib.uitracking.TrackingData

/** The row of tags under a post; a tap on the row goes to [interaction]. */
class HorizontalTagsSnippetViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    var snippetData: HorizontalTagsSnippetData? = null

    interface Interaction {
        fun onHorizontalTagsSnippetLayoutClicked(data: HorizontalTagsSnippetData, trackingDataList: List<TrackingData>?)
    }
}
