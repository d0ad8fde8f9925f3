package com.zomato.chatsdk.chatcorekit.init

/** Result of a token fetch: the HTTP code (-1 when no response came) and the credentials, if any. */
data class ChatSdkFetchTokenData(
    val httpCode: Int,
    val userAuthData: ChatSdkUserAuthData?
)
