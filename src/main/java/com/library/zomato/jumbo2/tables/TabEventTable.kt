package com.library.zomato.jumbo2.tables

import com.google.gson.annotations.SerializedName

/** A row of Jumbo's tab event table: an event of a restaurant page's tab ([Builder]). */
class TabEventTable private constructor(builder: Builder) : TrackingTable {

    @SerializedName("event_name")
    val eventName: String? = builder.eventName

    @SerializedName("res_id")
    val resId: String? = builder.resId

    @SerializedName("tab_id")
    val tabId: String? = builder.tabId

    @SerializedName("search_id")
    val searchId: String? = builder.searchId

    class Builder {
        var eventName: String? = null
        var resId: String? = null
        var tabId: String? = null
        var searchId: String? = null

        fun build(): TabEventTable = TabEventTable(this)
    }
}
