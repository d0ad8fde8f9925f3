package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One rating of a rating row: its kind (e.g. "tag_v2") and its data (e.g. a V2TagRatingData). */
data class RatingSnippetItemData(
    @SerializedName("type") @Expose var type: String? = null,
    @SerializedName("data") @Expose var ratingData: Serializable? = null,
) : Serializable
