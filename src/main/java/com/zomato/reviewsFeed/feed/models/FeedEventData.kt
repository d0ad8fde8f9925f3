package com.zomato.reviewsFeed.feed.models

import java.io.Serializable

/** An event of a feed post (liked, followed, deleted...) that the feed pages pass on. */
data class FeedEventData(
    val postKey: String? = null,
    val type: String? = null
) : Serializable
