package com.zomato.ui.atomiclib.uitracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One tracking event that the server attaches to a piece of ui: the table/event it goes to and its
 * payload, sent as is when the item is seen or tapped.
 */
data class TrackingData(
    @SerializedName("table_name") @Expose val tableName: String? = null,
    @SerializedName("payload") @Expose val payload: String? = null,
    @SerializedName("track_id") @Expose val trackId: String? = null,
    @SerializedName("analytics_id") @Expose val analyticsId: String? = null,
    @SerializedName("tab_position") @Expose val tabPosition: Int? = null,
    @SerializedName("common_payload") @Expose val commonPayload: String? = null
) : Serializable
