package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The reply to an api-call action: its status, a message to show, and the actions to run next. */
data class ApiCallActionResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("success_action") @Expose val successAction: ActionItemData? = null,
    @SerializedName("failure_action") @Expose val failureAction: ActionItemData? = null
) : Serializable
