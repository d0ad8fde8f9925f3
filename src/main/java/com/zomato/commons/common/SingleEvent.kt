package com.zomato.commons.common

/**
 * A value handed to observers once: after the first observer has taken it, later deliveries (a
 * re-subscription, a configuration change) skip it.
 */
open class SingleEvent<out T>(val data: T) {

    var hasBeenHandled = false
        private set

    /** The [data] whether or not it was handled. */
    fun getContent(): T = data

    /** The [data] the first time only, null afterwards. */
    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else data.also { hasBeenHandled = true }

    /** Runs [block] with the [data] if it was not handled yet, and marks it handled. */
    fun handle(block: (T) -> Unit) {
        if (!hasBeenHandled) {
            hasBeenHandled = true
            block(data)
        }
    }
}

/** Names the app also gives the single event. */
typealias ConsumableData<T> = SingleEvent<T>
typealias ConsumableEvent<T> = SingleEvent<T>
typealias EventWrapper<T> = SingleEvent<T>
