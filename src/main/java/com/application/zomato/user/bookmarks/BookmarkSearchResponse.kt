package com.application.zomato.user.bookmarks

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import java.io.Serializable

/** A page of the user's bookmarked restaurants; [nextPage] is where the next page starts (0: nothing found). */
class BookmarkSearchResponse(
    @Expose @SerializedName("results") val results: ArrayList<RestaurantCompact>? = null,
    @Expose @SerializedName("next_page") val nextPage: Int = 0
) : Serializable
