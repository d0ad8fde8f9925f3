package com.zomato.crystal.view.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holder of a rating tag; [interaction] hears its selection change. */
class RatingTagViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onSelectionChanged()
    }

    /** Draws the tag of [rating] as [selected] or not. */
    fun setRatingSelected(rating: Int, selected: Boolean) {
        itemView.isSelected = selected
    }
}
