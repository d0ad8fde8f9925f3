package com.application.zomato.gold.newgold.cart.views

import com.daldelia.quickdelivery.ui.screens.feed.utils.RecentSearchesAdapterUpdater
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** A list change posted to run after the current pass over the list; kind 2 puts the search history row right after [position]. */
class IndexedTask(val position: Int, val kind: Int, val target: Any, val payload: Any) : Runnable {
    override fun run() {
        when (kind) {
            2 -> (target as UniversalAdapter).addItem(position + 1, (payload as RecentSearchesAdapterUpdater.SearchHistoryInserter).item)
        }
    }
}
