package com.application.zomato.user.profile.repository

import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData

/** Hears the pages a [NewsFeedRepository] loads. */
interface NewsFeedCallback {
    /** [rows] of a page; when [reset] (the first page) they replace the rows shown. */
    fun onFeedLoaded(rows: List<FeedRecyclerViewData>, reset: Boolean)

    fun onFeedFailed()
}
