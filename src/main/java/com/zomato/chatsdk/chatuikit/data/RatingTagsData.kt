package com.zomato.chatsdk.chatuikit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A rating question of the chat feedback form and the tags its answer can pick. */
data class QuestionsAndTagsData(
    @Expose @SerializedName("question_id") val questionID: String?,
    @Expose @SerializedName("question") val question: TextData?,
    @Expose @SerializedName("tags") val tags: List<RatingTagsData>?
) : Serializable

/** One tag of a rating question. */
data class RatingTagsData(
    @Expose @SerializedName("id") val id: String?,
    @Expose @SerializedName("title") val title: TextData?
) : Serializable
