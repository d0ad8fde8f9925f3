package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/**
 * Refresh payload of the order-related page (ORP): the post body params it reloads with.
 */
data class ORPRefreshPageData(
    @Expose
    @SerializedName("post_body_params")
    val postBodyParams: String? = null
) : ActionData, Serializable
