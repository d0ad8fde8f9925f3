package com.zomato.reviewsFeed.feed.models

import java.io.Serializable

/** A comment posted on a feed post: the post it belongs to and the comment text. */
data class PostCommentPayload(
    val postKey: String? = null,
    val comment: String? = null
) : Serializable
