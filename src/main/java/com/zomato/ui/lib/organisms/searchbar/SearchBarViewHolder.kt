package com.zomato.ui.lib.organisms.searchbar

import androidx.recyclerview.widget.RecyclerView

/** The list row of a [SearchBarView]. */
class SearchBarViewHolder(val searchBar: SearchBarView) : RecyclerView.ViewHolder(searchBar) {

    /** Hears taps on a search bar. */
    interface SearchBarInteraction {
        fun onSearchBarClicked()
    }
}
