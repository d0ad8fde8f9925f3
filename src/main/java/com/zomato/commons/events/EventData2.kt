package com.zomato.commons.events

/**
 * One event on the [EventBus]: its [eventType] (the key listeners register for) and the [data]
 * it carries.
 */
open class EventData2(val eventType: Any, val data: Any? = null) {

    /** The [data], under the name some listeners read it by. */
    val payload: Any?
        get() = data

    /** The [data], under the name some listeners read it by. */
    val content: Any?
        get() = data
}

/** Names the app also gives the bus event. */
typealias Event = EventData2
typealias EventData = EventData2
typealias AppEvent = EventData2
typealias BusEvent = EventData2
typealias UiEvent = EventData2
