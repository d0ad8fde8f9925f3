package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A tag the restaurant page's reviews can be narrowed to (e.g. "Service", "Ambience"). */
data class SearchableTag(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("title") @Expose val title: String? = null
) : Serializable
