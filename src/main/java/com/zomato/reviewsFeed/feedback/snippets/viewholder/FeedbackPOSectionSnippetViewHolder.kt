package com.zomato.reviewsFeed.feedback.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feedback.snippets.data.FeedbackPOSectionData

/** The order section of the feedback page; a tap goes to [interaction]. */
class FeedbackPOSectionSnippetViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    var snippetData: FeedbackPOSectionData? = null

    interface Interaction {
        fun onPOSectionClicked(data: FeedbackPOSectionData)
    }
}
