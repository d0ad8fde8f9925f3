package com.application.zomato.npsreview.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Body of a rating submission: the rating given to one question of a survey. */
class NpsRatingRequestModel(
    @SerializedName("rating") @Expose
    val rating: Int,
    @SerializedName("survey_id") @Expose
    val surveyId: String,
    @SerializedName("question_id") @Expose
    val questionId: Int,
)
