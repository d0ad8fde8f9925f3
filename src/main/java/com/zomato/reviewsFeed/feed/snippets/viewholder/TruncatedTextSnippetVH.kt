package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feed.snippets.models.TruncatedTextSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData

/** A post's text cut to a few lines; "view more" goes to [interaction] with the row's click action. */
class TruncatedTextSnippetVH(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    var data: TruncatedTextSnippetData? = null

    interface Interaction {
        fun onTruncatedTextSnippetViewMoreClicked(
            data: TruncatedTextSnippetData,
            trackingDataList: List<TrackingData>?,
            clickAction: ActionItemData?,
        )
    }
}
