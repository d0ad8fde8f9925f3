/*
 * When run, calls onScrollIdle on the fragment only if its RecyclerView is idle at that moment;
 * otherwise does nothing.
 */
package com.zomato.library.locations.search.ui

import androidx.recyclerview.widget.RecyclerView

internal class ScrollIdleCheckRunnable(private val fragment: LocationSearchFragment) : Runnable {

    override fun run() {
        if(fragment.binding.recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE){
            fragment.onScrollIdle()
        }
    }
}
