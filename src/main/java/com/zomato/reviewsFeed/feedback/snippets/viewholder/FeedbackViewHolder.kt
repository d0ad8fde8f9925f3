/*
 * Holds one feedback answer row's data and keeps three things in step: the data's selected flag,
 * the row view's selected look and the interaction's selection callback. The interaction also
 * hears expand taps and click actions.
 */
package com.zomato.reviewsFeed.feedback.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feedback.snippets.data.FeedbackItemData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** An answer row of the feedback page: a tap selects it, or expands an expandable one. */
class FeedbackViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    var data: FeedbackItemData? = null
    val snippetData: FeedbackItemData? get() = data

    /**
     * Sets the flag and the view state together. The interaction is told only when data is bound,
     * so call this after binding.
     */
    fun updateSelection(selected: Boolean) {
        data?.isSelected = selected
        itemView.isSelected = selected
        data?.let { interaction?.onItemSelectionChanged(it, selected) }
    }

    interface Interaction {
        fun onItemExpandClicked(data: FeedbackItemData)

        fun onItemSelectionChanged(data: FeedbackItemData, selected: Boolean)

        fun handleClickAction(clickAction: ActionItemData)
    }
}
