package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A filled satisfaction form. */
data class SubmitCSAT(
    @Expose @SerializedName("formId") val formId: String?,
    @Expose @SerializedName("conversationId") val conversationId: String?,
    @Expose @SerializedName("rating") val rating: Int?,
    @Expose @SerializedName("feedbackRatingId") val feedbackRatingId: String? = null,
    @Expose @SerializedName("questions") val questions: List<Questionnaire>? = null,
) : Serializable
