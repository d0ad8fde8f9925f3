package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A review row of the feed; its action button's click action goes to [interaction].
 */
class ReviewFeedViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        /** [data] is the row's snippet data when the row has it. */
        fun onFeedType11Clicked(clickAction: ActionItemData, data: Any?)
    }
}
