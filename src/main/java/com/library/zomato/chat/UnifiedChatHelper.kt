/*
 * Launches the ChatInitHelper activity, clears the chat session stored in preferences, and fetches
 * access and payload tokens through one lazily built ChatApi. The fetch methods turn each Retrofit
 * response into ChatSdkFetchTokenData or ChatSdkFetchPayloadTokenData and carry a null token when
 * the body is missing or its status is not "success". When no response arrives, the HTTP code is
 * -1 and the exception is logged unless it is an UnknownHostException. fetchAccessTokenHelper uses
 * that -1 to decide whether to retry on a second endpoint.
 */
package com.library.zomato.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.library.zomato.chat.models.ChatApi
import com.library.zomato.chat.models.GetAccessTokenResponse
import com.library.zomato.chat.models.GetPayloadTokenResponse
import com.zomato.chatsdk.chatcorekit.init.ChatSdkFetchPayloadTokenData
import com.zomato.chatsdk.chatcorekit.init.ChatSdkFetchTokenData
import com.zomato.chatsdk.chatcorekit.init.ChatSdkUserAuthData
import com.zomato.chatsdk.chatcorekit.mqtt.MqttHelper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.logging.CrashLogger
import java.net.UnknownHostException
import java.util.HashMap
import java.util.concurrent.CancellationException
import retrofit2.Response

object UnifiedChatHelper {

    /**
     * lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * Built on the first .value read by a fetch method and then shared by all later calls.
     */
    private val retrofitService : Lazy<ChatApi> = lazy { initRetrofitService() }

    @JvmStatic
    fun openChat(
        context: Context?,
        type: String?,
        campaignId: String?,
        orderId: String?
    ) {

        val intent = Intent(context, ChatInitHelper::class.java)
        val bundle: Bundle = Bundle()
        bundle.putString("type", type)
        bundle.putString("source", campaignId)
        // Stores the four-letter string "null", not a null value.
        bundle.putString("uri", "null")
        // "-1" means no order, so tab_id is omitted; a null orderId is not equal to "-1", so
        // tab_id is then put with a null value.
        if (orderId != "-1") {
            bundle.putString("tab_id", orderId)
        }
        intent.putExtras(bundle)
        // If ChatInitHelper is already in the task, the activities above it are closed and this
        // intent goes to that instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // A null context skips the launch silently.
        context?.startActivity(intent)
    }

    @JvmStatic
    fun clearChatSession() {
        BasePreferencesManager.remove("chat_sdk_access_token")
        BasePreferencesManager.remove("chat_sdk_client_id")
        BasePreferencesManager.remove("chat_sdk_user_id")
        BasePreferencesManager.remove("chat_sdk_user_name")
        BasePreferencesManager.remove("chat_sdk_access_token_expiry_time")
        // Resets the MQTT connection state along with the cleared token and user keys.
        MqttHelper.reset()
        BasePreferencesManager.remove("last_chat_timestamp")
        BasePreferencesManager.remove("last_chat_type")
    }

    suspend fun fetchAccessTokenHelper(): ChatSdkFetchTokenData {

        val frontendTokenResponse = fetchAccessToken("support/get_token")
        frontendTokenResponse.let {
            val token = it.userAuthData?.token
            val statusCode = it.httpCode
            // Fall back to the gateway endpoint when a response came back without a token
            if (token.isNullOrEmpty() && statusCode != -1
            ) {
                return fetchAccessToken("/gw/onesupport/auth/get-access-token")
            }
            return it
        }
    }

    private suspend fun fetchAccessToken(
        baseUrl: String
    ): ChatSdkFetchTokenData {
        // Any exception thrown by the call becomes a null response, which yields code -1.
        val response: Response<GetAccessTokenResponse>? = try {
            retrofitService.value.getAccessToken(baseUrl, "0.36.1")
        } catch (e: Exception) {
            if (e !is UnknownHostException) {
                CrashLogger.logException(e)
            }
            null
        }
        return if (response != null) {
            // The access-token body counts only when its nested response.status is "success".
            val body = response.body()?.takeIf {
                it.response?.status == "success"
            }

            if (body != null) {
                // The code of the raw OkHttp response.
                val httpCode = response.raw().code
                val token = body.response?.accessToken?.token
                val clientId = body.response?.accessToken?.payload?.clientId
                val userId = body.response?.accessToken?.payload?.userId
                val userName = body.response?.accessToken?.payload?.displayName
                val expiryTime = body.response?.accessToken?.payload?.tokenExpiryTime

                val chatSdkUserAuthData =
                    ChatSdkUserAuthData(token, clientId, userId, userName, expiryTime)
                ChatSdkFetchTokenData(httpCode, chatSdkUserAuthData)
            } else {
                // A response arrived but its body is missing or not successful, so the real HTTP
                // code goes back with no auth data.
                val httpCode = response?.raw()?.code
                ChatSdkFetchTokenData(httpCode ?: -1, null)
            }

        } else {
            val httpCode = response?.raw()?.code
            // There is no response here, so the code is always -1.
            ChatSdkFetchTokenData(httpCode ?: -1, null)
        }
    }

    /**
     * The caller supplies the path; unlike the access token, success is read from the top-level
     * status of the body.
     */
    suspend fun fetchPayloadToken(
        path: String,
        map: HashMap<String, String>
    ): ChatSdkFetchPayloadTokenData {
        val response: Response<GetPayloadTokenResponse>? = try {
            retrofitService.value.getPayloadToken(path, map)
        } catch (e: Exception) {
            if (e !is UnknownHostException) {
                CrashLogger.logException(e)
            }
            null
        }

        return if (response != null) {

            val body = response.body()?.takeIf {
                it.status == "success"
            }

            body?.let {
                ChatSdkFetchPayloadTokenData(response.raw().code, it.payloadToken)
            } ?: ChatSdkFetchPayloadTokenData(response?.raw()?.code ?: -1,null)
        } else {
            ChatSdkFetchPayloadTokenData(response?.raw()?.code ?: -1,null)
        }
    }

    /**
     * Mutates the caller's map: the provider's entries are added and replace values under the same
     * keys.
     */
    suspend fun fetchPayloadTokenForAiBot(
        map: HashMap<String, String>,
        paramsProvider: ChatParamsProvider
    ): ChatSdkFetchPayloadTokenData {
        var response: Response<GetPayloadTokenResponse>? = null

        try {
            // This runs inside the try, so a failing provider is caught and logged like a network
            // error.
            map.putAll(paramsProvider.getParams())
            response = retrofitService
                .value
                .getAiBotPayloadToken("/gw/onesupport/auth/get-payload-token", map)
        } catch (e: Exception) {
            // Rethrown so that coroutine cancellation propagates and is not turned into a null
            // token.
            if (e is CancellationException) throw e
            if (e !is UnknownHostException) {
                CrashLogger.logException(e)
            }
        }

        return if (response != null) {

            val body = response.body()?.takeIf {
                it.status == "success"
            }

            body?.let {
                ChatSdkFetchPayloadTokenData(response.raw().code, it.payloadToken)
            } ?: ChatSdkFetchPayloadTokenData(response?.raw()?.code ?: -1,null)
        } else {
            ChatSdkFetchPayloadTokenData(response?.raw()?.code ?: -1,null)
        }
    }

}
