package com.zomato.android.zcommons.genericlisting.view

import androidx.recyclerview.widget.RecyclerView

/** Keeps the page's scroll offset: how far, in pixels, the list is scrolled from its top. */
class GenericListingScrollListener(private val fragment: GenericListingFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.scrollOffset += dy
    }
}
