package com.library.zomato.ordering.home

import android.view.View

/** Deferred work of a [HomeListFragment]; [kind] 1 shows the list once its rows are laid out. */
class HomeListRunnable(private val fragment: HomeListFragment, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> fragment.recyclerView?.visibility = View.VISIBLE
        }
    }
}
