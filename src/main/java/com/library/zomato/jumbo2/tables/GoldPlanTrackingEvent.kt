package com.library.zomato.jumbo2.tables

import com.google.gson.annotations.SerializedName

/** A row of Jumbo's search event table: the event, the search it belongs to and how many results it showed. */
class GoldPlanTrackingEvent private constructor(builder: Builder) : TrackingTable {

    @SerializedName("event_name")
    val eventName: String? = builder.eventName

    @SerializedName("search_id")
    val searchId: String? = builder.searchId

    @SerializedName("search_query_hash")
    val searchQueryHash: String? = builder.searchQueryHash

    @SerializedName("search_type")
    val searchType: String? = builder.searchType

    @SerializedName("result_count")
    val resultCount: String? = builder.resultCount

    class Builder {
        @JvmField var eventName: String? = null
        @JvmField var searchId: String? = null
        @JvmField var searchQueryHash: String? = null
        @JvmField var searchType: String? = null
        @JvmField var resultCount: String? = null

        fun build(): GoldPlanTrackingEvent = GoldPlanTrackingEvent(this)
    }
}
