package com.zomato.chatsdk.chatcorekit.init

/** Result of a payload-token fetch: the HTTP code (-1 when no response came) and the token, if any. */
data class ChatSdkFetchPayloadTokenData(
    val httpCode: Int,
    val payloadToken: String?
)
