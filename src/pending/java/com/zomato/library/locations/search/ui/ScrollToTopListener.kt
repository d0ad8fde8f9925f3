package com.zomato.library.locations.search.ui

import androidx.recyclerview.widget.RecyclerView

internal class ScrollToTopListener(private val fragment: LocationSearchFragment) : RecyclerView.OnScrollListener() {

    /**
     * Only the idle state is handled; dragging and settling are ignored until scrolling stops.
     */
    override fun a(state: Int, recyclerView: RecyclerView) {
        when(state) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                fragment.onScrollIdle()
            }
        }
    }

}
