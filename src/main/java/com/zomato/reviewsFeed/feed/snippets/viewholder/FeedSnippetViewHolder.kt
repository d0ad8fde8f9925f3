package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetData
import com.zomato.ui.atomiclib.uitracking.TrackingData

/**
 * A post with a collage of images. A tap on the collage, or on one of its images (by position),
 * opens the post through [listener].
 */
class FeedSnippetViewHolder(itemView: View, val listener: Interaction?) : RecyclerView.ViewHolder(itemView) {
    var snippetData: FeedSnippetData? = null

    fun handleClick(position: Int) {
        val data = snippetData ?: return
        val postId = data.postId ?: return
        listener?.onCollageImageClicked(postId, position, data.feedPostTrackingDataList)
    }

    fun onActionClicked(position: Int) = handleClick(position)

    interface Interaction {
        fun onCollageImageLayoutClicked(postId: String, trackingDataList: List<TrackingData>?)

        fun onCollageImageClicked(postId: String, position: Int, trackingDataList: List<TrackingData>?)
    }
}
