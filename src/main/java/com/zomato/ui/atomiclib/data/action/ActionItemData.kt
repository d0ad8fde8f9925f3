package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A click action sent by the server: [actionType] names what to do ("deeplink", "api_call_multi_action",
 * "dismiss_page"...) and [actionData] carries that action's own data.
 */
open class ActionItemData(
    @SerializedName("type") @Expose var actionType: String? = null,
    @SerializedName("data") @Expose var actionData: Any? = null,
    @SerializedName("meta_data") @Expose var metaData: Any? = null
) : Serializable
