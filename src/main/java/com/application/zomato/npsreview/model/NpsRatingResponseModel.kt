package com.application.zomato.npsreview.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Answer to a rating submission; status 1 means the rating was stored. */
class NpsRatingResponseModel(
    @SerializedName("status") @Expose
    val status: Int = 0,
    @SerializedName("message") @Expose
    val message: String? = null,
)
