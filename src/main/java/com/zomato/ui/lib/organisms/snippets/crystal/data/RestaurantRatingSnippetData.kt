package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import java.io.Serializable

/** The order tracking snippet that asks for a rating of the restaurant, holding the rating given so far. */
data class RestaurantRatingSnippetData(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("rating") val rating: Rating? = null
) : BaseSnippetData() {

    /** The stars given ([value], 0 for none) out of [max]. */
    data class Rating(
        @Expose @SerializedName("value") var value: Int? = null,
        @Expose @SerializedName("max") val max: Int? = null
    ) : Serializable
}
