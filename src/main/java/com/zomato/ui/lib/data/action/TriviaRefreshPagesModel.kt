package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/**
 * Refresh payload of the trivia pages: the page of [pageType] reloads with the post body.
 */
data class TriviaRefreshPagesModel(
    @Expose
    @SerializedName("page_type")
    val pageType: String? = null,
    @Expose
    @SerializedName("post_body")
    val postBody: String? = null
) : ActionData, Serializable
