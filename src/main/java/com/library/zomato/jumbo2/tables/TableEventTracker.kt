package com.library.zomato.jumbo2.tables

import com.google.gson.annotations.SerializedName

/**
 * A row of Jumbo's generic event table: an event's name and the values it carries. Built with
 * [Builder] (or [GoldPlanTrackingEvent]) and recorded with Jumbo.recordEvent.
 */
class TableEventTracker private constructor(builder: Builder) : TrackingTable {

    @SerializedName("event_name")
    val eventName: String? = builder.eventName

    @SerializedName("event_value")
    val eventValue: String? = builder.eventValue

    @SerializedName("value")
    val value: String? = builder.value

    @SerializedName("first_value")
    val firstValue: String? = builder.firstValue

    @SerializedName("second_value")
    val secondValue: String? = builder.secondValue

    @SerializedName("third_value")
    val thirdValue: String? = builder.thirdValue

    @SerializedName("source")
    val source: String? = builder.source

    @SerializedName("session_id")
    val sessionId: String? = builder.sessionId

    @SerializedName("action")
    val action: String? = builder.action

    @SerializedName("timestamp")
    val timestamp: String? = builder.timestamp

    @SerializedName("message")
    val message: String? = builder.message

    open class Builder {
        var eventName: String? = null
        var eventValue: String? = null
        var value: String? = null
        var firstValue: String? = null
        var secondValue: String? = null
        var thirdValue: String? = null
        var source: String? = null
        var sessionId: String? = null
        var action: String? = null
        var timestamp: String? = null
        var message: String? = null

        fun build(): TableEventTracker = TableEventTracker(this)
    }

    /** The builder the gold plan pages and the periodic notification record their events with. */
    class GoldPlanTrackingEvent : Builder()

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
