package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The bookmark button: whether the restaurant is bookmarked and by how many users. */
class BookmarkUserActionButtonData : UserActionButtonData() {
    @SerializedName("bookmarked") @Expose var bookmarked: Boolean? = null
    @SerializedName("count") @Expose var count: String? = null
    @SerializedName("badge") @Expose var badge: String? = null
}
