package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The chat's feedback form and the rating the user picked on it. */
class ChatFeedbackData(
    @Expose @SerializedName("selected_feedback_rating") var selectedFeedbackRating: ChatFeedbackRating? = null,
) : Serializable

/** One rating of the form with the questions it asks. */
class ChatFeedbackRating(
    @Expose @SerializedName("id") val id: Int? = null,
    @Expose @SerializedName("feedback_rating_id") val feedbackRatingId: String? = null,
    @Expose @SerializedName("rating_name") val ratingName: String? = null,
    @Expose @SerializedName("selected_image") val selectedData: ImageData? = null,
    @Expose @SerializedName("questions") val questions: List<ChatFeedbackQuestion>? = null,
) : Serializable

/** A question ("text", "multiselect" or "singleSelect") and its answer. */
class ChatFeedbackQuestion(
    @Expose @SerializedName("question_id") val questionID: Int? = null,
    @Expose @SerializedName("question_type") val questionType: String? = null,
    @Expose @SerializedName("text_answer") var textAnswer: String? = null,
    @Expose @SerializedName("options") val options: List<ChatFeedbackOption>? = null,
) : Serializable

class ChatFeedbackOption(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("tag") val tag: String? = null,
    @Expose @SerializedName("selected") var selected: Boolean = false,
) : Serializable
