/*
 * Declares the Retrofit endpoints the chat client calls, as suspend functions that return Response
 * so callers can check the HTTP code before reading a possibly null body. Most methods take the
 * full or relative address through @Url, which Retrofit resolves against the client's base URL.
 * The rest use fixed paths. The companion adds helpers that build default addresses from
 * ServiceUrls.baseUrl. Because the interface extends ChatUploadApi, a single Retrofit proxy also
 * serves the upload and config calls.
 */
package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatcorekit.network.request.CompleteUploadedFileBody
import com.zomato.chatsdk.chatcorekit.network.request.MultiMessageRequest
import com.zomato.chatsdk.chatcorekit.network.request.ReceiptsEventsBody
import com.zomato.chatsdk.chatcorekit.network.request.SendMessageRequest
import com.zomato.chatsdk.chatcorekit.network.request.StartSessionRequest
import com.zomato.chatsdk.chatcorekit.network.request.UnreadCountRequestBody
import com.zomato.chatsdk.chatcorekit.network.request.ZiaSubmitRequest
import com.zomato.chatsdk.chatcorekit.network.response.CSATForm
import com.zomato.chatsdk.chatcorekit.network.response.CompleteUploadResponse
import com.zomato.chatsdk.chatcorekit.network.response.DeferredAppConfig
import com.zomato.chatsdk.chatcorekit.network.response.GetMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.MediaUrlResponse
import com.zomato.chatsdk.chatcorekit.network.response.MultiMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.ParticipantList
import com.zomato.chatsdk.chatcorekit.network.response.ReadReceiptsResponse
import com.zomato.chatsdk.chatcorekit.network.response.ReceiptsEventsResponse
import com.zomato.chatsdk.chatcorekit.network.response.SendMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.StartSessionResponse
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSAT
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSATResponse
import com.zomato.chatsdk.chatcorekit.network.response.UnreadCountResponse
import com.zomato.chatsdk.chatcorekit.network.response.ZiaSubmitResponse

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ChatApiService : ChatUploadApi {

    /**
     * Retrofit leaves out the conversation header when conversationId is null, so the request goes
     * out without it.
     */
    @POST
    suspend fun getUnreadCount(
        @Url url: String,
        @Body body: UnreadCountRequestBody,
        @Header("unified-support-conversation-id") conversationId: String?
    ): Response<UnreadCountResponse?>

    @POST
    suspend fun startSession(@Url url: String, @Body body: StartSessionRequest): Response<StartSessionResponse?>

    @POST
    suspend fun sendMessage(@Url url: String, @Body request: SendMessageRequest): Response<SendMessageResponse>

    @POST
    suspend fun sendMultiMessage(@Url url: String, @Body request: MultiMessageRequest): Response<MultiMessageResponse?>

    /**
     * Query values are URL-encoded and appended as internalMessageId and conversationId.
     */
    @GET
    suspend fun getReadReceipts(
        @Url url: String,
        @Query("internalMessageId") internalMessageId: String,
        @Query("conversationId") conversationId: String
    ): Response<ReadReceiptsResponse?>

    /**
     * Uses a fixed path relative to the Retrofit base URL, unlike submitUserCsat, which takes the
     * address from the caller.
     */
    @POST("user/feedback-service/submit")
    suspend fun submitCsat(@Body csat: SubmitCSAT): Response<SubmitCSATResponse>

    @GET("alpha/group/participants")
    suspend fun getParticipants(@Query("conversationId") conversationId: String): Response<ParticipantList?>

    /**
     * The query keys here are written conversationID and internalMessageID, and they are sent
     * exactly as spelled.
     */
    @GET
    suspend fun getMediaUrl(
        @Url url: String,
        @Query("conversationID") conversationId: String,
        @Query("internalMessageID") internalMessageId: String
    ): Response<MediaUrlResponse?>

    /**
     * The whole address comes from suffix; relative values resolve against the client's base URL.
     */
    @GET
    suspend fun getDeferredAppConfig(@Url suffix: String): Response<DeferredAppConfig?>

    @GET
    suspend fun getCsatForm(@Url url: String, @Query("conversationId") conversationId: String): Response<CSATForm?>

    @POST
    suspend fun postReceiptsEvents(@Url url: String, @Body updateReceiptsRequestBody: ReceiptsEventsBody): Response<ReceiptsEventsResponse?>

    @GET
    suspend fun getMessages(
        @Url url: String,
        @Query("clientId") clientMessageId: Int,
        @Query("older") older: Boolean,
        @Query("internalMessageId") internalMessageId: String?,
        @Query("conversationId") conversationId: String
    ): Response<GetMessageResponse?>

    @POST
    suspend fun submitUserCsat(@Url url: String, @Body csat: SubmitCSAT): Response<SubmitCSATResponse?>

    @GET("user/feedback-service/form")
    suspend fun getCsatFormById(@Query("id") csatFormId: String): Response<CSATForm?>

    @Streaming
    @Headers("isAuthorizable: false")
    @GET
    suspend fun downloadFile(@Url fileUrl: String): Response<ResponseBody?>

    @POST
    suspend fun completeUpload(@Url multipartUrl: String, @Body body: CompleteUploadedFileBody): Response<CompleteUploadResponse?>

    @POST
    suspend fun submitZiaRequest(@Url suffix: String, @Body request: ZiaSubmitRequest): Response<ZiaSubmitResponse?>

    /**
     * These are member extensions, so callers must import them from ChatApiServiceDefaults or call
     * them inside with(ChatApiService).
     */
    companion object ChatApiServiceDefaults {
        // Takes baseUrl at call time: with baseUrl "v2" the address is
        // "v2/user/users/sendMessage", and with the empty default it is just
        // "user/users/sendMessage".
        suspend fun ChatApiService.sendMessageDefault(request: SendMessageRequest) = sendMessage(ServiceUrls.addIfMissing("user/users/sendMessage", ServiceUrls.baseUrl), request)

        // Routes through submitUserCsat rather than submitCsat, so the address follows baseUrl
        // instead of the fixed feedback-service path.
        suspend fun ChatApiService.submitCsatDefault(csat: SubmitCSAT) = submitUserCsat(ServiceUrls.addIfMissing("user/users/csat", ServiceUrls.baseUrl), csat)

    }

}
