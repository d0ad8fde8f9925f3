/*
 * Checks EventBus delivery in two ways. A listener hears events posted under the key it registered
 * for and stops hearing them once it is removed. An event posted from a background thread is
 * delivered on the main looper. register/subscribe, unregister/unsubscribe and post/publish are
 * used in pairs, and both Event and EventData2 are posted.
 */
package com.zomato.commons.events

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventBusTest {

    /**
     * Two separate keys, so the tests can check that an event is routed to its own key's
     * listeners.
     */
    private object CartKey
    private object OtherKey

    @Test
    fun listenersHearOnlyTheirKeyUntilUnregistered() {
        val heard = mutableListOf<Any?>()
        val listener = EventListener { heard.add(it.payload) }
        EventBus.register(CartKey, listener)

        EventBus.post(Event(CartKey, "added"))
        // Posted under OtherKey, so the CartKey listener must not see it.
        EventBus.publish(EventData2(OtherKey, "ignored"))
        EventBus.unsubscribe(CartKey, listener)
        // Posted after the listener was removed, so "after" must not be recorded either.
        EventBus.post(EventData2(CartKey, "after"))

        assertEquals(listOf<Any?>("added"), heard)
    }

    @Test
    fun anEventPostedOffTheMainThreadArrivesOnIt() {
        var thread: Thread? = null
        val listener = EventListener { thread = Thread.currentThread() }
        EventBus.subscribe(CartKey, listener)
        val poster = Thread { EventBus.post(EventData2<Any>(CartKey)) }
        poster.start()
        poster.join()
        // The posted event is handled through the main looper. Idling it runs the listener before
        // the thread is checked.
        shadowOf(Looper.getMainLooper()).idle()
        EventBus.unregister(CartKey, listener)

        assertEquals(Looper.getMainLooper().thread, thread)
    }
}
