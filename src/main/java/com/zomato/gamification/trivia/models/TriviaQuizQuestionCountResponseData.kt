package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's answer to a submitted trivia answer: which question, and whether the answer was right. */
data class TriviaQuizQuestionCountResponseData(
    @SerializedName("question_id") @Expose val questionID: String? = null,
    @SerializedName("is_correct") @Expose val isCorrect: Boolean? = null,
) : Serializable
