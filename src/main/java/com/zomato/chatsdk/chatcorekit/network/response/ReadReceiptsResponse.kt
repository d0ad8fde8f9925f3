/*
 * Gson model of one message's read receipts, with the read events nested one level down under
 * events.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Who has read one message. */
data class ReadReceiptsResponse(
    @Expose @SerializedName("success") val success: Boolean?,
    @Expose @SerializedName("events") val events: ReadReceiptsEvents?
) : Serializable

/**
 * A nesting object only; its readEvents list may be null.
 */
data class ReadReceiptsEvents(
    @Expose @SerializedName("read_events") val readEvents: List<ReadEvent>?
) : Serializable
