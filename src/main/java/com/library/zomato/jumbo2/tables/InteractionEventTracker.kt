package com.library.zomato.jumbo2.tables

import com.google.gson.annotations.SerializedName
import com.library.zomato.jumbo2.Jumbo

/** A row of Jumbo's interaction table: what the user did ([action], [eventType]) on which page, and under which event. */
class InteractionEventTracker private constructor(builder: Builder) : TrackingTable {

    @SerializedName("event_name")
    val eventName: String? = builder.eventName

    @SerializedName("page_name")
    val pageName: String? = builder.pageName

    @SerializedName("action")
    val action: String? = builder.action

    @SerializedName("extra")
    val extra: String? = builder.extra

    @SerializedName("event_type")
    val eventType: String? = builder.eventType

    class Builder {
        @JvmField var eventName: String? = null
        @JvmField var pageName: String? = null
        @JvmField var action: String? = null
        @JvmField var extra: String? = null
        @JvmField var eventType: String? = null

        fun build(): InteractionEventTracker = InteractionEventTracker(this)

        /** Records the event. */
        fun track() = Jumbo.recordEvent(build())
    }
}
