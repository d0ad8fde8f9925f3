/*
 * Scroll listener that tells the fragment when its list settles: onScrollIdle fires each time the
 * state becomes idle, and other states are ignored.
 */
package com.zomato.library.locations.search.ui

import androidx.recyclerview.widget.RecyclerView

internal class ScrollToTopListener(private val fragment: LocationSearchFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
        when(state) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                fragment.onScrollIdle()
            }
        }
    }

}
