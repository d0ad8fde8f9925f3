package com.application.zomato.nitro.home.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A recommendation card of the home feed as the server sends it: a collection of places. */
class HomeRecommendationCard(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("count_items") val countItems: Int = 0,
    @Expose @SerializedName("main_image") val mainImage: String? = null,
    @Expose @SerializedName("logo_image") val logoImage: String? = null,
    @Expose @SerializedName("card_color") val cardColor: String? = null,
    @Expose @SerializedName("deeplink") val deeplink: String? = null,
) : Serializable
