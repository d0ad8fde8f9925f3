package com.zomato.reviewsFeed.review.display.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The data of a write-review action the restaurant does not take reviews for: the message to show instead. */
data class ReviewDisabledActionData(
    @SerializedName("disabled_string") @Expose val disabledString: String? = null
) : Serializable
