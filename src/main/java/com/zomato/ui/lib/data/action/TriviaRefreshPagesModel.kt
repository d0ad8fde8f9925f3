package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/**
 * Refresh payload of the trivia pages: the post body they reload with.
 */
data class TriviaRefreshPagesModel(
    @Expose
    @SerializedName("post_body")
    val postBody: String? = null
) : ActionData, Serializable
