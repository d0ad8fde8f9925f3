package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An api call a click asks for: the url, what to post (form params or a json body) and the
 * actions to run when it succeeds or fails.
 */
data class ApiCallActionData(
    @SerializedName("url") @Expose val url: String? = null,
    @SerializedName("post_params") @Expose val postParams: String? = null,
    @SerializedName("api_payload") @Expose val apiPayload: String? = null,
    @SerializedName("post_body") @Expose val postBody: String? = null,
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("success_action") @Expose val successAction: ActionItemData? = null,
    @SerializedName("failure_action") @Expose val failureAction: ActionItemData? = null
) : Serializable {
    /** Told when the call ends; set by the view that fired it, not sent by the server. */
    @Transient
    var completionListener: ActionItemCallback? = null
}
