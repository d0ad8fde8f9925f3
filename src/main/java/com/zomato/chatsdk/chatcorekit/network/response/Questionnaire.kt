package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One answered question of a satisfaction form. */
data class Questionnaire(
    @Expose @SerializedName("question_id") val questionId: Int?,
    @Expose @SerializedName("selected_option_ids") val selectedOptionIds: List<String>?,
    @Expose @SerializedName("text_answer") val textAnswer: String?,
) : Serializable
