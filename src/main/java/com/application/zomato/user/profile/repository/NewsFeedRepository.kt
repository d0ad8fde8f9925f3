package com.application.zomato.user.profile.repository

import android.os.Bundle
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData
import com.zomato.zdatakit.interfaces.FeedData

/**
 * A feed's pages from the server, for the screen whose [arguments] name it: [refresh] asks for the
 * first page, [loadMore] for the next; [callback] hears each page as the rows [convertToFeedData]
 * makes of its items.
 */
abstract class NewsFeedRepository(protected val arguments: Bundle?) {

    var callback: NewsFeedCallback? = null

    /** Set while a request is out, so that one page is asked for at a time. */
    var isLoading = false
        private set

    abstract fun loadData(params: MutableMap<String, String>)

    /** Subclasses call this first, then send the request with [params]. */
    open fun requestData(params: MutableMap<*, *>) {
        isLoading = true
    }

    abstract fun convertToFeedData(data: FeedData): FeedRecyclerViewData?

    abstract fun hasMoreData(): Boolean

    abstract fun refresh()

    abstract fun loadMore()

    abstract fun shouldHandleEvent(eventType: Int, position: Int, `object`: Any?): Boolean

    /** Hands the answered [items] to [callback]; [reset] for a first page. */
    fun onPageLoaded(items: List<FeedData>, reset: Boolean) {
        isLoading = false
        callback?.onFeedLoaded(items.mapNotNull { convertToFeedData(it) }, reset)
    }

    fun onPageFailed() {
        isLoading = false
        callback?.onFeedFailed()
    }
}
