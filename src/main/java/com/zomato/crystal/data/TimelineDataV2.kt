package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The tracking page's order-status timeline, as snippets. */
data class TimelineDataV2(
    @SerializedName("order_status_timeline_data") @Expose val orderStatusTimelineData: List<SnippetResponseData>? = null,
) : Serializable
