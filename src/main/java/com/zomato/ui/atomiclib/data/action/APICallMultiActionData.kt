package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An api call whose reply carries several actions to run ([APICallMultiActionResponse]). */
data class APICallMultiActionData(
    @SerializedName("url") @Expose val url: String? = null,
    @SerializedName("post_body") @Expose val postBody: String? = null,
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("should_not_use_v2") @Expose val shouldNotUseV2: Boolean? = null
) : Serializable
