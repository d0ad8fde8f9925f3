package com.zomato.reviewsFeed.feedback.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** An option row of the feedback page, shown selected or not. */
class FeedbackOptionVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun setSelectedState(selected: Boolean) {
        itemView.isSelected = selected
    }
}
