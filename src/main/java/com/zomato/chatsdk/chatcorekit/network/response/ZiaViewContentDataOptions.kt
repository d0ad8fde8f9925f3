package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One option of an interactive (Zia) message; an option of [type] "stepper" carries its stepper in
 * [content].
 */
data class ZiaViewContentDataOptions(
    @Expose @SerializedName("id") val id: String?,
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("content") val content: StepperV2Data? = null
) : Serializable
