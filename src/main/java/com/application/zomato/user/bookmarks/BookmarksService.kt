package com.application.zomato.user.bookmarks

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The user's bookmarked restaurants on the app's server, a page of [count] from [start]. */
interface BookmarksService {
    @GET("v2/user/bookmarks")
    fun getBookmarks(@Query("user_id") userId: Int, @Query("start") start: Int, @Query("count") count: Int): Call<BookmarkSearchResponse>
}
