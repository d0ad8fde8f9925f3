package com.zomato.reviewsFeed.feed.models

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An updated feed post: the post's key and its new data. */
data class FeedModelUpdate(
    val postKey: String? = null,
    val data: UniversalRvData? = null
) : Serializable
