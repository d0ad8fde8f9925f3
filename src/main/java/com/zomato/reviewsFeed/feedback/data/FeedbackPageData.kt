package com.zomato.reviewsFeed.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The order feedback page as the server sends it: the restaurant, its questions and the submit text. */
class FeedbackPageData(
    @SerializedName("title") @Expose
    val title: String? = null,
    @SerializedName("res_id") @Expose
    val resId: Int = 0,
    @SerializedName("res_name") @Expose
    val resName: String? = null,
    @SerializedName("questions") @Expose
    val questions: List<FeedbackQuestionData>? = null,
    @SerializedName("submit_button_text") @Expose
    val submitButtonText: String? = null,
) : Serializable

/** A question of the page and its options; [selectedOptionId] is the user's answer (null: none yet). */
class FeedbackQuestionData(
    @SerializedName("id") @Expose
    val id: String? = null,
    @SerializedName("title") @Expose
    val title: String? = null,
    @SerializedName("options") @Expose
    val options: List<FeedbackOptionData>? = null,
) : UniversalRvData, Serializable {
    var selectedOptionId: String? = null
}

class FeedbackOptionData(
    @SerializedName("id") @Expose
    val id: String? = null,
    @SerializedName("text") @Expose
    val text: String? = null,
) : Serializable

/** Answer of a feedback submission; status "success" means it was stored. */
class SubmitFeedbackResponse(
    @SerializedName("status") @Expose
    val status: String? = null,
    @SerializedName("message") @Expose
    val message: String? = null,
    @SerializedName("success_action") @Expose
    val successAction: ActionItemData? = null,
) : Serializable

/** The feedback the user is giving: the order's rating and the answers by question id. */
class FeedbackData(var rating: Int? = null) {
    val answers = LinkedHashMap<String, String>()
}
