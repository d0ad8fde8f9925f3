package com.library.zomato.jumbo2.tables

import com.google.gson.annotations.SerializedName
import com.library.zomato.jumbo2.Jumbo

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

    @SerializedName("navigation")
    val navigation: String? = builder.navigation

    @SerializedName("message")
    val message: String? = builder.message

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

    /** The numbered values of a [GoldPlanTrackingEvent] ("value1"...), absent for other events. */
    @SerializedName("values")
    val values: Map<String, String?>? = (builder as? GoldPlanTrackingEvent)?.numberedValues()

    /** The search text of a [GoldPlanTrackingEvent], absent for other events. */
    @SerializedName("search_text")
    val searchText: String? = (builder as? GoldPlanTrackingEvent)?.searchText

    /** The action, order and restaurant of a [GoldPlanTrackingEvent] (order summary actions), absent for other events. */
    @SerializedName("action_type")
    val actionType: String? = (builder as? GoldPlanTrackingEvent)?.actionType

    @SerializedName("order_id")
    val orderId: String? = (builder as? GoldPlanTrackingEvent)?.orderId

    @SerializedName("res_id")
    val resId: String? = (builder as? GoldPlanTrackingEvent)?.resId

    /** The kind of page failure a [GoldPlanTrackingEvent] tells of (a retry after it), absent for other events. */
    @SerializedName("failure_type")
    val failureType: String? = (builder as? GoldPlanTrackingEvent)?.failureType

    /** The offers a menu's offers button held, and whether it held none, of a [GoldPlanTrackingEvent]. */
    @SerializedName("offer_count")
    val offerCount: String? = (builder as? GoldPlanTrackingEvent)?.offerCount

    @SerializedName("is_empty")
    val isEmpty: String? = (builder as? GoldPlanTrackingEvent)?.isEmpty

    @SerializedName("payload")
    val payload: String? = (builder as? GoldPlanTrackingEvent)?.payload

    /** The restaurant, media type and url and page position of a [GoldPlanTrackingEvent] carousel impression. */
    @SerializedName("restaurant_id")
    val restaurantId: String? = (builder as? GoldPlanTrackingEvent)?.restaurantId

    @SerializedName("media_type")
    val mediaType: String? = (builder as? GoldPlanTrackingEvent)?.mediaType

    @SerializedName("media_url")
    val mediaUrl: String? = (builder as? GoldPlanTrackingEvent)?.mediaUrl

    @SerializedName("position")
    val position: String? = (builder as? GoldPlanTrackingEvent)?.position

    open class Builder {
        @JvmField var eventName: String? = null
        @JvmField var eventValue: String? = null
        @JvmField var value: String? = null
        @JvmField var firstValue: String? = null
        @JvmField var secondValue: String? = null
        @JvmField var thirdValue: String? = null
        @JvmField var source: String? = null
        @JvmField var sessionId: String? = null
        @JvmField var action: String? = null
        @JvmField var timestamp: String? = null
        @JvmField var message: String? = null
        @JvmField var var1: String? = null
        @JvmField var var2: String? = null
        @JvmField var navigation: String? = null

        /** The [eventName], under the name some builders set it by. */
        var event: String?
            get() = eventName
            set(value) {
                eventName = value
            }

        @JvmField var var3: String? = null
        @JvmField var var4: String? = null
        @JvmField var var5: String? = null

        fun build(): TableEventTracker = TableEventTracker(this)

        fun eventName(eventName: String) { this.eventName = eventName }

        fun var1(var1: String) { this.var1 = var1 }

        fun var2(var2: String) { this.var2 = var2 }

        fun send() = Jumbo.recordEvent(build())

        fun track() = send()

        @JvmField var entityId: String? = null

        /** A value more, such as a tapped card's position. */
        @JvmField var extra: String? = null
    }

    /**
     * The builder the gold plan pages, the location events and the periodic notification record
     * their events with: besides the common fields it carries numbered values, the first seven as
     * fields and any value by its number through [setValue].
     */
    class GoldPlanTrackingEvent : Builder() {
        @JvmField var value1: String? = null
        @JvmField var value2: String? = null
        @JvmField var value3: String? = null
        @JvmField var value4: String? = null
        @JvmField var value5: String? = null
        @JvmField var value6: String? = null
        @JvmField var value7: String? = null
        @JvmField var searchText: String? = null
        private val moreValues = java.util.TreeMap<Int, String?>()

        /** The event's name, under the name some callers set it by. */
        var name: String?
            get() = eventName
            set(value) {
                eventName = value
            }

        fun setValue(index: Int, value: String?) {
            when (index) {
                1 -> value1 = value
                2 -> value2 = value
                3 -> value3 = value
                4 -> value4 = value
                5 -> value5 = value
                6 -> value6 = value
                7 -> value7 = value
                else -> moreValues[index] = value
            }
        }

        internal fun numberedValues(): Map<String, String?> {
            val all = LinkedHashMap<String, String?>()
            listOf(value1, value2, value3, value4, value5, value6, value7).forEachIndexed { i, v ->
                if (v != null) all["value${i + 1}"] = v
            }
            moreValues.forEach { (i, v) -> if (v != null) all["value$i"] = v }
            return all
        }

        @JvmField var actionType: String? = null
        @JvmField var orderId: String? = null
        @JvmField var resId: String? = null

        /** The kind of page failure (a SCREEN_FAILURE_TYPE name). */
        @JvmField var failureType: String? = null

        /** The restaurant, media type and url and page position of a carousel impression. */
        @JvmField var restaurantId: String? = null
        @JvmField var mediaType: String? = null
        @JvmField var mediaUrl: String? = null
        @JvmField var position: String? = null

        /** How many offers a menu's offers button held, and whether that is none ("true"/"false"). */
        @JvmField var offerCount: String? = null
        @JvmField var isEmpty: String? = null

        /** A received notification's data, as JSON. */
        @JvmField var payload: String? = null
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }

    @SerializedName("entity_id")
    val entityId: String? = builder.entityId

    @SerializedName("extra")
    val extra: String? = builder.extra
}
