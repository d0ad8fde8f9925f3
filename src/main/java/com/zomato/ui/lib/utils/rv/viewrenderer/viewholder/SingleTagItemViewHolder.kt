package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The row of one tag; a tap on it hands the tag's click action to the [interaction]. */
class SingleTagItemViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onSingleTagItemClicked(clickAction: ActionItemData)
    }

    /** The [interaction], as the click handlers call it. */
    val listener: Interaction?
        get() = interaction
}
