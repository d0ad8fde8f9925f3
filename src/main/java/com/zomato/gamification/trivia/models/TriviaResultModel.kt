package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's answer for the trivia results page: the page it shows. */
class TriviaResultModel(
    @SerializedName("data") @Expose val data: TriviaBaseResponseModel? = null,
) : Serializable
