package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** Starts the delight flow; its [button]'s click action is what the flow runs. */
data class StartDelightFlowActionData(
    @Expose
    @SerializedName("button")
    val button: ButtonData? = null
) : ActionData, Serializable
