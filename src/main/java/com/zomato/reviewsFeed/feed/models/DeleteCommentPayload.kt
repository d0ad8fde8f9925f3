package com.zomato.reviewsFeed.feed.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer to deleting a comment: its status ("success" when it was removed). */
data class DeleteCommentPayload(
    @SerializedName("status") @Expose val status: String? = null
) : Serializable
