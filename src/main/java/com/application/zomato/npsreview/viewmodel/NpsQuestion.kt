package com.application.zomato.npsreview.viewmodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One survey question and the ratings it can be answered with. */
class NpsQuestion(
    @SerializedName("id") @Expose
    val id: Int = 0,
    @SerializedName("text") @Expose
    val text: String? = null,
    @SerializedName("ratings") @Expose
    val ratings: List<NpsRatingData>? = null,
) : Serializable

/** One rating a question offers; [id] is the rating value it stands for. */
class NpsRatingData(
    @SerializedName("id") @Expose
    val id: Int = 0,
    @SerializedName("text") @Expose
    val text: String? = null,
) : Serializable
