package com.application.zomato.collections.v14.views

/** Tells the collection's view model that a new list of rows is on screen. */
class CollectionDetailsObserverChanges(private val viewModel: CollectionDetailsViewModel?) : Runnable {
    override fun run() {
        viewModel?.onDataSubmitted()
    }
}
