/*
 * Runs four callback-session and pub-sub config requests, each the same way: build a URL from
 * ServiceUrls.baseUrl and a fixed path, run the service call inside safeApiCall from
 * ChatSDKBaseRepo, and log the result. Any Exception is logged with the URL and returned as
 * ChatCoreBaseResponse.error, so callers get a response object instead of an exception. Only the
 * pub-sub call changes shared state, by setting MqttClientProvider.pubSubConfig.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.mqtt.MqttClientProvider
import com.zomato.chatsdk.chatcorekit.network.request.CallbackSessionRequest
import com.zomato.chatsdk.chatcorekit.network.request.SupportedActionTypes
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.StartCallbackSessionResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatcorekit.network.service.ChatUploadApi.ChatUploadApiDefaults
import com.zomato.chatsdk.chatcorekit.network.service.ServiceUrls
import com.zomato.chatsdk.utils.helpers.ChatSdkLogger

/**
 * Holds no state of its own; every request goes through the injected chatCoreApiService.
 */
class CallbackActivityRepo constructor(
    private val chatCoreApiService: ChatCoreApiService
): ChatSDKBaseRepo() {

    /**
     * Both arguments may be null and are passed unchanged into the CallbackSessionRequest body.
     */
    suspend fun callGetOrCreateCallbackSession(
        payloadToken: String?,
        action: SupportedActionTypes?
    ): ChatCoreBaseResponse<StartCallbackSessionResponse?> {

        // The base url is prepended only when it is not empty
        val url = "user/users/callback/getOrCreateConversation".let { path ->
            if (ServiceUrls.baseUrl != "") arrayOf(ServiceUrls.baseUrl, path).joinToString("/") else path
        }

        return try {
            // safeApiCall runs inside the try, so anything it throws is logged and wrapped by the
            // catch below rather than reaching the caller.
            val data = safeApiCall {
                chatCoreApiService.getOrCreateCallbackSession(
                    url,
                    CallbackSessionRequest(payloadToken, action)
                )
            }
            ChatSdkLogger.logSuccess(data)
            data
        } catch (e: Exception) {
            ChatSdkLogger.logError(url, e)
            // The error response is typed like the success response, so callers handle both
            // through one return type.
            ChatCoreBaseResponse.error(e)
        }
    }

    suspend fun callCancelCallbackRequest(): ChatCoreBaseResponse<StartCallbackSessionResponse?> {

        // For example, with baseUrl "api" the URL becomes "api/user/users/callback/closeRequest";
        // with an empty baseUrl it is just the path.
        val url = "user/users/callback/closeRequest".let { path ->
            if (ServiceUrls.baseUrl != "") arrayOf(ServiceUrls.baseUrl, path).joinToString("/") else path
        }

        return try {
            val data = safeApiCall { chatCoreApiService.cancelCallback(url) }
            ChatSdkLogger.logSuccess(data)
            data
        } catch (e: Exception) {
            ChatSdkLogger.logError(url, e)
            ChatCoreBaseResponse.error(e)
        }
    }

    /**
     * Unlike the two methods above, the response type here has a non-null payload type.
     */
    suspend fun requestCallAgain(): ChatCoreBaseResponse<StartCallbackSessionResponse> {

        val url = "user/users/callback/requestCallAgain".let { path ->
            if (ServiceUrls.baseUrl != "") arrayOf(ServiceUrls.baseUrl, path).joinToString("/") else path
        }
        return try {
            val data = safeApiCall { chatCoreApiService.requestCallAgain(url) }
            ChatSdkLogger.logSuccess(data)
            data
        } catch (ex: Exception) {
            ChatSdkLogger.logError(url, ex)
            ChatCoreBaseResponse.error(ex)
        }
    }

    suspend fun callGetPubSubConfig(): ChatCoreBaseResponse<PubSubConfigResponse> {
        // This URL is used only in the error log, because the service method below takes no URL
        // argument.
        val url = "user/pubsubconfig".let { path ->
            if (ServiceUrls.baseUrl != "") arrayOf(ServiceUrls.baseUrl, path).joinToString("/") else path
        }
        return try {

            val data = safeApiCall {
                with(ChatUploadApiDefaults) { chatCoreApiService.getPubSubConfigDefault() }
            }
            ChatSdkLogger.logSuccess(data)
            // A null payload leaves the previously stored config in place.
            data.data?.let { MqttClientProvider.pubSubConfig = it }

            data
        } catch (ex: Exception) {
            ChatSdkLogger.logError(url, ex)
            ChatCoreBaseResponse.error(ex)
        }
    }
}
