package com.zomato.chatsdk.utils.helpers

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.commons.logging.CrashLogger

/** Logs the outcome of chat API calls. */
object ChatSdkLogger {

    /** A returned response; one that is not a success is logged with its error. */
    fun logSuccess(response: ChatCoreBaseResponse<*>) {
        if (response.status != ChatCoreApiStatus.SUCCESS) {
            CrashLogger.log("ChatSDK call ended ${response.status}: ${response.error?.httpCode} ${response.error?.backendErrorResponse}")
        }
    }

    /** A call to [url] that threw [e]. */
    fun logError(url: String, e: Throwable) {
        CrashLogger.log("ChatSDK call to $url failed: $e")
        CrashLogger.logException(e)
    }
}
