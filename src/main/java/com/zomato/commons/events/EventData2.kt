package com.zomato.commons.events

/**
 * One event on the [EventBus]: its [eventType] (the key listeners register for) and the [data]
 * it carries.
 */
open class EventData2<T>(val eventType: Any, val data: T? = null) {

    /** The [data], under the name some listeners read it by. */
    val payload: T?
        get() = data

    /** The [data], under the name some listeners read it by. */
    val content: T?
        get() = data
}

/** Names the app also gives the bus event. */
typealias Event<T> = EventData2<T>
typealias EventData<T> = EventData2<T>
typealias AppEvent<T> = EventData2<T>
typealias BusEvent<T> = EventData2<T>
typealias UiEvent<T> = EventData2<T>
