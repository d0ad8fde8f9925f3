package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.BaseExpandableHeaderData

/** A header row ([headerData]) that opens and closes the rows under it; changes go to [listener]. */
class ExpandableHeaderViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onExpansionChanged(headerData: BaseExpandableHeaderData, expanded: Boolean)
    }

    var headerData: BaseExpandableHeaderData? = null

    fun setExpandedState(expanded: Boolean) {
        headerData?.expanded = expanded
    }

    fun onExpansionChanged(headerData: BaseExpandableHeaderData, expanded: Boolean) {
        listener?.onExpansionChanged(headerData, expanded)
    }

    /** Flips [headerData]'s state and reports it. */
    fun onHeaderClicked(headerData: BaseExpandableHeaderData) {
        val expanded = !headerData.expanded
        headerData.expanded = expanded
        onExpansionChanged(headerData, expanded)
    }
}
