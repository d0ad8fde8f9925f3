/*
 * Holds message-retention, polling, send-delay and retry settings parsed from JSON by Gson.
 * @SerializedName maps JSON keys that differ from property names, for example oldMessagesKeepTime
 * onto messageKeepTime. @Expose only takes effect when the Gson instance excludes unexposed
 * fields. Every field is nullable, so callers must supply their own fallbacks.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MessageConfig(
    @Expose @SerializedName("oldMessagesKeepTime") val messageKeepTime: Int?,
    @Expose @SerializedName("enableGetMessageApiPolling") val enableGetMessageApiPolling: Boolean?,
    @Expose @SerializedName("defaultRetryCount") val defaultPollingRetryCount: Int?,
    @Expose @SerializedName("defaultPollingTimeInterval") val defaultPollingTimeInterval: Long?,
    @Expose @SerializedName("defaultFixedDelayPollingInitiationTime") val defaultFixedDelayPollingInitiationTime: Long?,
    @Expose @SerializedName("defaultRandomDelayInPollingInitiationTime") val defaultRandomDelayInPollingInitiationTime: Long?,
    @Expose @SerializedName("initial_send_message_delay") val initialSendMessageDelay: Long?,
    @Expose @SerializedName("maxAllowedMessagesCount") val maxAllowedMessagesCount: Int?,
    @Expose @SerializedName("isMultiMessageRetryAllowed") val isMultiMessageRetryAllowed: Boolean?
)
