package com.zomato.chatsdk.chatcorekit.network.response

/** A chat API call's outcome: its status, the parsed body on success, the error otherwise. */
data class ChatCoreBaseResponse<out T>(
    val status: ChatCoreApiStatus,
    val data: T?,
    val error: ChatCoreError?
) {
    companion object {
        fun <T> loading(): ChatCoreBaseResponse<T> = ChatCoreBaseResponse(ChatCoreApiStatus.LOADING, null, null)

        fun <T> success(data: T?): ChatCoreBaseResponse<T> = ChatCoreBaseResponse(ChatCoreApiStatus.SUCCESS, data, null)

        fun <T> error(e: Throwable?): ChatCoreBaseResponse<T> = ChatCoreBaseResponse(ChatCoreApiStatus.ERROR, null, ChatCoreError(e, null, null))

        fun <T> error(httpCode: Int, backendErrorResponse: String?): ChatCoreBaseResponse<T> =
            ChatCoreBaseResponse(ChatCoreApiStatus.ERROR, null, ChatCoreError(null, httpCode, backendErrorResponse))

        fun <T> logout(httpCode: Int): ChatCoreBaseResponse<T> =
            ChatCoreBaseResponse(ChatCoreApiStatus.LOGOUT_USER_ERROR, null, ChatCoreError(null, httpCode, null))
    }
}

/** Why a chat API call failed: the exception thrown, or the HTTP code and the server's error body. */
data class ChatCoreError(
    val throwable: Throwable?,
    val httpCode: Int?,
    val backendErrorResponse: String?
)
