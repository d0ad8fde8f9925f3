package com.zomato.android.zcommons.bookmark.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's reply to saving a bookmark: the saved bookmark's id. */
class BookmarkResponseData(
    @SerializedName("bookmark_id") @Expose var bookmarkId: String? = null
) : Serializable
