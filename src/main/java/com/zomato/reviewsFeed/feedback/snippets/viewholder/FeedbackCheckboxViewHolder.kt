package com.zomato.reviewsFeed.feedback.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feedback.snippets.data.FeedbackCheckboxData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A checkbox answer of the feedback page; a tap on its suffix icon goes to [interaction]. */
class FeedbackCheckboxViewHolder(
    itemView: View,
    val suffixIconView: View,
    val interaction: Interaction?,
) : RecyclerView.ViewHolder(itemView) {
    var data: FeedbackCheckboxData? = null

    interface Interaction {
        fun onSuffixIconClicked(view: View, clickAction: ActionItemData, iconData: IconData?)
    }
}
