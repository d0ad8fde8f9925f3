package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.filters.data.FilterObject

/** The menu's filter row; what the user does with it goes to an [Interaction]. */
class MenuFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** Told of filter changes, taps on the search bar and filters shown. */
    interface Interaction {
        fun onFilterChanged(item: FilterObject.FilterItem)
        fun onSearchBarClicked()
        fun onFilterImpression(items: List<FilterObject.FilterItem>?)
    }
}
