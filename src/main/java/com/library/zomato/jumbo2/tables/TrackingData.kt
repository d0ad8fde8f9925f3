package com.library.zomato.jumbo2.tables

import com.google.gson.annotations.SerializedName

/**
 * A row of Jumbo's app tracking table: an event's name and up to seven values, recorded with
 * Jumbo.recordEvent. Built with [Builder], or with [of] for an event with one value.
 */
class TrackingData private constructor(builder: Builder) : TrackingTable {

    @SerializedName("event_name")
    val eventName: String? = builder.eventName

    @SerializedName("var1")
    val var1: String? = builder.var1

    @SerializedName("var2")
    val var2: String? = builder.var2

    @SerializedName("var3")
    val var3: String? = builder.var3

    @SerializedName("var4")
    val var4: String? = builder.var4

    @SerializedName("var5")
    val var5: String? = builder.var5

    @SerializedName("var6")
    val var6: String? = builder.var6

    @SerializedName("var7")
    val var7: String? = builder.var7

    class Builder {
        var eventName: String? = null
        var var1: String? = null
        var var2: String? = null
        var var3: String? = null
        var var4: String? = null
        var var5: String? = null
        var var6: String? = null
        var var7: String? = null

        fun build(): TrackingData = TrackingData(this)
    }

    companion object {
        /** The event [eventName] carrying [var1]. */
        @JvmStatic
        fun of(eventName: String, var1: String?): TrackingData =
            Builder().apply {
                this.eventName = eventName
                this.var1 = var1
            }.build()
    }
}
