package com.zomato.commons.events

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The app-wide event bus: listeners register for an event key and hear every event posted with
 * that key, on the main thread.
 */
object EventBus {

    private val listeners = ConcurrentHashMap<Any, CopyOnWriteArraySet<Observer<in EventData2<*>>>>()

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun register(eventType: Any, listener: Observer<in EventData2<*>>) {
        listeners.getOrPut(eventType) { CopyOnWriteArraySet() }.add(listener)
    }

    @JvmStatic
    fun unregister(eventType: Any, listener: Observer<in EventData2<*>>) {
        listeners[eventType]?.remove(listener)
    }

    @JvmStatic
    fun subscribe(eventType: Any, listener: Observer<in EventData2<*>>) = register(eventType, listener)

    @JvmStatic
    fun unsubscribe(eventType: Any, listener: Observer<in EventData2<*>>) = unregister(eventType, listener)

    @JvmStatic
    fun addListener(eventType: Any, listener: Observer<in EventData2<*>>) = register(eventType, listener)

    @JvmStatic
    fun removeListener(eventType: Any, listener: Observer<in EventData2<*>>) = unregister(eventType, listener)

    /** Hands [event] to the listeners of its type: at once on the main thread, else posted to it. */
    @JvmStatic
    fun post(event: EventData2<*>) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event)
        } else {
            mainHandler.post { deliver(event) }
        }
    }

    @JvmStatic
    fun publish(event: EventData2<*>) = post(event)

    private fun deliver(event: EventData2<*>) {
        listeners[event.eventType]?.forEach { it.onChanged(event) }
    }
}

/** The name some screens give the [EventBus]. */
typealias EventManager = EventBus
