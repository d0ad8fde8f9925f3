package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The stories the server sends for a row of story snippets. */
class ZStoriesResponseData(
    @SerializedName("story_collections") @Expose var storyCollections: List<ZStoriesCollectionData>? = null
) : Serializable
