package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The reply of a multi-action api call: its status and the actions to run on success or failure. */
data class APICallMultiActionResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("response") @Expose val response: String? = null,
    @SerializedName("success") @Expose val success: Boolean? = null,
    @SerializedName("success_action") @Expose val successAction: ActionItemData? = null,
    @SerializedName("success_actions") @Expose val successActionList: List<ActionItemData>? = null,
    @SerializedName("failure_actions") @Expose val failureActionList: List<ActionItemData>? = null
) : Serializable
