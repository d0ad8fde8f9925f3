/*
 * Fetches a conversation's participant list through ChatCoreApiService. safeApiCall maps the HTTP
 * answer to success, logout or error, and this class logs the result. Any exception thrown by the
 * call is caught and returned as an error response.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ParticipantList
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.utils.helpers.ChatSdkLogger

/** Loads the members of a group conversation. */
class ParticipantInfoRepo(private val chatCoreApiService: ChatCoreApiService) : ChatSDKBaseRepo() {

    suspend fun getParticipants(conversationId: String): ChatCoreBaseResponse<ParticipantList?> =
        try {
            // safeApiCall does not catch exceptions, so the surrounding try is what turns a failed
            // call into a result.
            val data = safeApiCall { chatCoreApiService.getParticipants(conversationId) }
            ChatSdkLogger.logSuccess(data)
            data
        } catch (e: Exception) {
            // Logs the exception under the endpoint's path before it becomes an error response.
            ChatSdkLogger.logError("alpha/group/participants", e)
            ChatCoreBaseResponse.error(e)
        }
}
