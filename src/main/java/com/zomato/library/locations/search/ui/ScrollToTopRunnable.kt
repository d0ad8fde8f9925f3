/*
 * When run, jumps the fragment's RecyclerView to its first item without animation.
 */
package com.zomato.library.locations.search.ui

internal class ScrollToTopRunnable(private val fragment: LocationSearchFragment) : Runnable {

    override fun run() {
        fragment.binding.recyclerView.scrollToPosition(0)
    }
}
