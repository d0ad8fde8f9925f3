package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The banner a restaurant's photo carousel shows when the restaurant was caught with fake
 * reviews: its texts, their colours (hex strings), its background colour and image url.
 */
class FakeReviewsHeaderBanner(
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("subtitle") @Expose val subtitle: String? = null,
    @SerializedName("title_color") @Expose val titleColor: String? = null,
    @SerializedName("subtitle_color") @Expose val subtitleColor: String? = null,
    @SerializedName("bg_color") @Expose val backgroundColor: String? = null,
    @SerializedName("image") @Expose val image: String? = null
) : Serializable
