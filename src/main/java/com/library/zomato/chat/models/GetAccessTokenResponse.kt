/*
 * Gson model of the nested token answer. Every field is nullable, so any key the server leaves out
 * is read as null and the callers must check each level. `@Expose` only has an effect when the
 * Gson in use excludes unexposed fields.
 */
package com.library.zomato.chat.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Answer of the chat token call: {"response": {"status", "access_token": {"token", "payload"}}}. */
data class GetAccessTokenResponse(
    @Expose @SerializedName("response") val response: TokenResponse?
) : Serializable {

    data class TokenResponse(
        @Expose @SerializedName("status") val status: String?,
        @Expose @SerializedName("access_token") val accessToken: AccessToken?
    ) : Serializable

    data class AccessToken(
        @Expose @SerializedName("token") val token: String?,
        @Expose @SerializedName("payload") val payload: Payload?
    ) : Serializable

    /**
     * The user's identity that comes with the token. [ChatInitHelper] stores these values under
     * its chat_sdk preference keys.
     */
    data class Payload(
        @Expose @SerializedName("client_id") val clientId: String?,
        @Expose @SerializedName("user_id") val userId: String?,
        @Expose @SerializedName("display_name") val displayName: String?,
        @Expose @SerializedName("token_expiry_time") val tokenExpiryTime: Long?
    ) : Serializable
}
