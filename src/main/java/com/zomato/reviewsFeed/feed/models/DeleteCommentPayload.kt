package com.zomato.reviewsFeed.feed.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer to deleting a comment: its status ("success" when it was removed) and the comment. */
data class DeleteCommentPayload(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("comment_id") @Expose val commentId: String? = null
) : Serializable
