package com.application.zomato.search.events.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** A page of the events search as the server answers it. */
data class EventsResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("header") @Expose val header: TextData? = null,
    @SerializedName("event_ctls") @Expose val eventCtls: List<SnippetResponseData>? = null,
    @SerializedName("events") @Expose val events: List<SnippetResponseData>? = null,
    @SerializedName("has_more") @Expose val hasMore: Int? = null,
    @SerializedName("postback_params") @Expose val postbackParams: String? = null
) : Serializable

/**
 * The events loaded so far, as list rows: the collection strip ([eventCtls]) and the [events] of
 * every page fetched; [hasMore] is 1 while a next page exists.
 */
data class EventCollectionData(
    val title: String? = null,
    val eventCtls: List<UniversalRvData>? = null,
    val events: List<UniversalRvData>? = null,
    val hasMore: Int? = null
)
