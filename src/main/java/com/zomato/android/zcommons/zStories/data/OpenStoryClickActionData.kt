package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Data of a click action that opens a story: the post body its stories are fetched with. */
class OpenStoryClickActionData(
    @SerializedName("post_body") @Expose var postBody: String? = null
) : Serializable
