package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import retrofit2.Response

/** Base of the chat repositories: turns a Retrofit response into a [ChatCoreBaseResponse]. */
open class ChatSDKBaseRepo {

    /**
     * Runs [call]: a 2xx answer is a success with its body, 401 asks for a logout, any other code is
     * an error carrying the server's error body. Exceptions of the call are not caught here.
     */
    suspend fun <T> safeApiCall(call: suspend () -> Response<T>): ChatCoreBaseResponse<T> {
        val response = call()
        return when {
            response.isSuccessful -> ChatCoreBaseResponse.success(response.body())
            response.code() == 401 -> ChatCoreBaseResponse.logout(response.code())
            else -> ChatCoreBaseResponse.error(response.code(), response.errorBody()?.string())
        }
    }
}
