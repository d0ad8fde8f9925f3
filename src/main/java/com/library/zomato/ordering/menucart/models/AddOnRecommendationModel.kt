package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** How the add-on recommendations show: the sheet stays only with at least [minimumRequiredItemCount] suggestions. */
data class AddOnRecommendationModel(
    @Expose @SerializedName("minimum_required_item_count") val minimumRequiredItemCount: Int? = null
) : Serializable
