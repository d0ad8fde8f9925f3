package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Data of the "dismiss" action: the page closes after [delay] seconds (at once without), then
 * runs [successAction].
 */
data class DismissActionData(
    @Expose
    @SerializedName("delay")
    val delay: Int? = null,
    @Expose
    @SerializedName("success_action")
    val successAction: ActionItemData? = null
) : ActionData, Serializable
