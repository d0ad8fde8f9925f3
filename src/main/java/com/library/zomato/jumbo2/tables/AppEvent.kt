package com.library.zomato.jumbo2.tables

import com.google.gson.annotations.SerializedName

/**
 * A row of Jumbo's app-event table: an event's name and its payload as a JSON string. Built with
 * [Builder] and recorded with Jumbo.sendEvent.
 */
class AppEvent private constructor(builder: Builder) : TrackingTable {

    @SerializedName("ename")
    val eventName: String? = builder.eventName

    @SerializedName("payload")
    val payload: String? = builder.payload

    class Builder {
        @JvmField var eventName: String? = null
        @JvmField var payload: String? = null

        fun build(): AppEvent = AppEvent(this)
    }
}
