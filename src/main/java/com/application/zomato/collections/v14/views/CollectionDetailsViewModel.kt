package com.application.zomato.collections.v14.views

import androidx.lifecycle.ViewModel

/** The state of a collection's page: whether its rows have been put on screen. */
class CollectionDetailsViewModel : ViewModel() {

    var isDataSubmitted = false
        private set

    /** The collection shown; null while it loads. */
    var collectionData: CollectionData? = null

    fun onDataSubmitted() {
        isDataSubmitted = true
    }
}
