package com.application.zomato.user.bookmarks

import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.restaurantkit.newRestaurant.v14respage.models.CustomUserBeenThereData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import retrofit2.Call

/** Loads the signed-in user's bookmarked restaurants page by page into [items]; [callback] shows them. */
class BookmarkSearchManager(private val service: BookmarksService) : BookmarksViewModel.DataProvider {

    var callback: BookmarksCallbackImpl? = null
    /** Told when a further page starts loading and when a load fails. */
    var listener: BookmarkSearchListener? = null
    var isLoading = false
    /** Set when a load is given up for a new one, so that the given-up load's failure shows nothing. */
    var ignoreNextError = false
    var nextPage = 0
    var items: ArrayList<RestaurantCompact> = ArrayList()
    /** Where the page last asked for starts in [items]. */
    var offset = 0

    private var call: Call<BookmarkSearchResponse>? = null

    override fun refresh() {
        load(0, false)
    }

    /** Asks for the page after the shown ones, unless one is loading or the last page came short. */
    fun loadMore() {
        if (isLoading || nextPage - offset < PAGE_SIZE) return
        load(nextPage, true)
        listener?.onRefresh()
    }

    private fun load(start: Int, isAppending: Boolean) {
        if (isLoading) {
            ignoreNextError = true
            call?.cancel()
        }
        offset = start
        isLoading = true
        call = service.getBookmarks(BasePreferencesManager.getUserId(), start, PAGE_SIZE).also {
            it.enqueue(BookmarkSearchCallback(this, isAppending))
        }
    }

    /** The rows of all loaded restaurants. */
    fun getRvItems(): List<UniversalRvData> = items.map { CustomUserBeenThereData(it) }

    /** The rows of the restaurants of the page last loaded. */
    fun getBeenThereItems(): ArrayList<CustomUserBeenThereData> =
        items.drop(offset).mapTo(ArrayList()) { CustomUserBeenThereData(it) }

    /** Follows the loads of the bookmarks: one starting ([onRefresh]), its page in ([onSuccess]) or lost ([onFailure]). */
    interface BookmarkSearchListener {
        fun onRefresh()
        fun onSuccess()
        fun onFailure()
    }

    companion object {
        const val PAGE_SIZE = 5
    }
}
