package com.library.zomato.jumbo2.tables

import com.google.gson.annotations.SerializedName

/**
 * A row of Jumbo's tracking-event table with up to four plain values. Built with [Builder] and sent
 * with Jumbo.sendEvent.
 */
class TrackingEventTable private constructor(builder: Builder) : TrackingTable {

    @SerializedName("ename")
    val eventName: String? = builder.eventName

    @SerializedName("var1")
    val var1: String? = builder.var1

    @SerializedName("var2")
    val var2: String? = builder.var2

    @SerializedName("var3")
    val var3: String? = builder.var3

    @SerializedName("var4")
    val var4: String? = builder.var4

    class Builder {
        @JvmField var eventName: String? = null
        @JvmField var var1: String? = null
        @JvmField var var2: String? = null
        @JvmField var var3: String? = null
        @JvmField var var4: String? = null

        fun build(): TrackingEventTable = TrackingEventTable(this)
    }
}
