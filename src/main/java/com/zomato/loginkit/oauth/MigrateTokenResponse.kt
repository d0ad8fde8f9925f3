package com.zomato.loginkit.oauth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Answer of the token migration: status, the OAuth access token, or a message. */
data class MigrateTokenResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("zomato_access_token") val zomatoAccessToken: String? = null,
    @Expose @SerializedName("message") val message: String? = null
)
