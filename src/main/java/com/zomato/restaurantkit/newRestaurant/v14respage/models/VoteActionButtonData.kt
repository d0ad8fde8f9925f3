package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The data of a vote button of the restaurant page's action bar: which choice is [selected]. */
class VoteActionButtonData : UserActionButtonData() {
    @SerializedName("selected") @Expose var selected: Int = 0
}
