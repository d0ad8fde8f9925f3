package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Action data of an "auth" click action: the user signs in first, then [successAction] runs.
 */
data class AuthActionData(
    @Expose
    @SerializedName("success_action")
    val successAction: ActionItemData? = null
) : ActionData, Serializable
