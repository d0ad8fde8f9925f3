package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** Asks the wallet page to refresh, sending [postbackParams] with the request. */
data class RefreshWalletData(
    @Expose
    @SerializedName("postback_params")
    val postbackParams: String? = null
) : ActionData, Serializable
