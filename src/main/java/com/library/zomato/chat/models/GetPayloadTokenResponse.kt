package com.library.zomato.chat.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Answer of a payload-token call. */
data class GetPayloadTokenResponse(
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("payload_token") val payloadToken: String?
) : Serializable
