/*
 * Declares the callback-session calls the chat SDK makes through Retrofit, on top of the chat
 * calls it inherits. Each is a suspending POST to a url the caller passes in full, answered with
 * the callback session's state.
 */
package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatcorekit.network.request.CallbackSessionRequest
import com.zomato.chatsdk.chatcorekit.network.response.StartCallbackSessionResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** The chat SDK's Retrofit service: every chat call plus the callback-session calls. */
interface ChatCoreApiService : ChatApiService {

    /**
     * The only one of the three calls that sends a request body.
     */
    @POST
    suspend fun getOrCreateCallbackSession(@Url url: String, @Body body: CallbackSessionRequest): Response<StartCallbackSessionResponse?>

    @POST
    suspend fun cancelCallback(@Url url: String): Response<StartCallbackSessionResponse?>

    @POST
    suspend fun requestCallAgain(@Url url: String): Response<StartCallbackSessionResponse>
}
