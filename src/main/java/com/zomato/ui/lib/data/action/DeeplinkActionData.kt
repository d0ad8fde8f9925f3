package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/**
 * Action data of a "deeplink" click action: the url the app opens, and the params sent back with it.
 */
data class DeeplinkActionData(
    @Expose
    @SerializedName("url")
    val url: String? = null,
    @Expose
    @SerializedName("postback_params")
    val postbackParams: String? = null
) : ActionData, Serializable
