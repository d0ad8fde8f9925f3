package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Action data of a delivery rating tap; [tabId] is the review tab it opens. */
class CrystalDeliveryRatingClickActionData(
    @Expose @SerializedName("tab_id") val tabId: String? = null
) : Serializable
