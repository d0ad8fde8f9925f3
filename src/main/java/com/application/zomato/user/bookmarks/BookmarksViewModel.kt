package com.application.zomato.user.bookmarks

import com.application.zomato.user.beenThere.adapter.BeenThereAdapter
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel

/** The view model of the bookmarks page: [searchManager] loads the list [adapter] shows. */
class BookmarksViewModel(val searchManager: BookmarkSearchManager, val adapter: BeenThereAdapter) : ViewModel() {

    /** Loads the bookmarked places; [refresh] loads them again from the start. */
    interface DataProvider {
        fun refresh()
    }

    val dataProvider: DataProvider get() = searchManager

    /** Runs the page's actions (opening a restaurant, a button's click action). */
    var actionHandler: BookmarksActionHandler? = null

    var showProgressBar = true
    /** Whether the page is still shown; its list is left alone once it is not. */
    var isActive = true
    var emptyViewShown = false
        private set
    /** [EMPTY_VIEW_ERROR] or [EMPTY_VIEW_NO_BOOKMARKS]. */
    var emptyType = 0
        private set

    fun setEmptyViewVisible(visible: Boolean) {
        emptyViewShown = visible
        notifyChange()
    }

    fun setEmptyViewType(type: Int) {
        emptyType = type
        notifyChange()
    }

    /** Marks the bookmarks as loading or not; [searchManager] asks for no further page while they load. */
    fun setLoading(loading: Boolean) {
        searchManager.isLoading = loading
    }

    override fun onDestroy() {
        isActive = false
    }

    companion object {
        const val EMPTY_VIEW_ERROR = 1
        const val EMPTY_VIEW_NO_BOOKMARKS = 2
    }
}
