package com.zomato.chatsdk.chatcorekit.init

import java.io.Serializable

/** The chat user's credentials: access token, client and user ids, display name, token expiry (epoch seconds). */
data class ChatSdkUserAuthData(
    val token: String?,
    val clientId: String?,
    val userId: String?,
    val userName: String?,
    val expiryTime: Long?
) : Serializable
