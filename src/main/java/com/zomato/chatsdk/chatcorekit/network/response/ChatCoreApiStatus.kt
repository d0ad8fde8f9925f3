package com.zomato.chatsdk.chatcorekit.network.response

/** Outcome of a chat API call. */
enum class ChatCoreApiStatus {
    LOADING,
    SUCCESS,
    ERROR,
    LOGOUT_USER_ERROR
}
