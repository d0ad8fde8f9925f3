package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/**
 * Refresh payload of a generic page: the post body the page reloads with.
 */
data class GenericRefreshData(
    @Expose
    @SerializedName("post_body")
    val postBody: String? = null
) : ActionData, Serializable
