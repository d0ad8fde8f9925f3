package com.application.zomato.user.bookmarks

import androidx.lifecycle.ViewModel

/** The view model of the bookmarks page; [dataProvider] loads its list. */
class BookmarksViewModel(val dataProvider: DataProvider) : ViewModel() {

    /** Loads the bookmarked places; [refresh] loads them again from the start. */
    interface DataProvider {
        fun refresh()
    }
}
