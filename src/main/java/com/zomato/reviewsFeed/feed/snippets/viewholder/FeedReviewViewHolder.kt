package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feed.snippets.models.FeedReviewData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A review post: a tap on the reviewer runs the image's click action through [interaction]; without
 * one the row is expanded ([handleDefaultClick]).
 */
class FeedReviewViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    var viewModel: ViewModel? = null

    class ViewModel(var data: FeedReviewData? = null)

    /** The row's own reaction to a tap with nothing to run: it shows the whole review. */
    fun handleDefaultClick() {
        itemView.isActivated = !itemView.isActivated
    }

    /** A tap on the reviewer: the image's click action goes to [interaction] with the reviewer's id, else [handleDefaultClick]. */
    fun setupProfile() {
        val clickAction = viewModel?.data?.imageData?.clickAction
        if (clickAction != null && interaction != null) {
            interaction.onFeedSnippetType3PersonDetailsClicked(clickAction, viewModel?.data?.userId)
        } else {
            handleDefaultClick()
        }
    }

    interface Interaction {
        fun onFeedSnippetType3PersonDetailsClicked(clickAction: ActionItemData, data: Any?)
    }
}
