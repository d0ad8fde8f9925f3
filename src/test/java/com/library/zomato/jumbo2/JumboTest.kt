package com.library.zomato.jumbo2

import android.os.Looper
import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.JumboEndpoints
import com.zomato.stubs.StubServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class JumboTest {

    private val server = StubServer.startForApp()
    private val resolver = RuntimeEnvironment.getApplication().contentResolver

    @Before
    fun setUp() {
        // A fresh cache and connection for this test's app and server; without a sync manager the
        // events only queue until a flush is asked for.
        AppTestKit.freshJumboCache()
        JCacheSyncManager.instance = null
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(NetworkConfigHolder.PROPERTY_BASE_URL)
    }

    private fun track(event: String) {
        Jumbo.trackEvent("app_events", event, JSONObject().put("screen", "home"))
        // The insert runs on the cache's own thread.
        shadowOf(cacheLooper()).idle()
    }

    private fun cacheLooper(): Looper = JumboEventManager.getInstance().cacheManager!!.handlerThread.handler.looper

    @Test
    fun queuedEventsGoToTheServerInOneBatchWithTheDeviceId() {
        // The first event is stored before the device has an id; it gets the id when sent.
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, null)
        track("opened")
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "device-7")
        track("scrolled")
        track("tapped")

        assertTrue(JCacheSyncManager().flushPendingEvents())

        assertEquals(listOf(3), JumboEndpoints.batchSizes(server))
        val received = JumboEndpoints.received(server)
        assertEquals(listOf("opened", "scrolled", "tapped"), received.map { (it["payload"] as Map<*, *>)["event"] })
        assertEquals(setOf("device-7"), received.map { (it["header"] as Map<*, *>)["device_id"] }.toSet())
        assertTrue(JumboEventManager.getInstance().cacheManager!!.getEvents(50).isEmpty())
        assertEquals("home", ((received[0]["payload"] as Map<*, *>)["data"] as Map<*, *>)["screen"])
    }

    @Test
    fun eventsStayStoredWhenTheServerCannotBeReached() {
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "device-7")
        track("opened")
        server.stop()

        assertFalse(JCacheSyncManager().flushPendingEvents())

        assertEquals(1, JumboEventManager.getInstance().cacheManager!!.getEvents(50).size)
    }

    @Test
    fun eventsLoggedWithinTheFlushWindowAllGoOnceTheWindowHasPassed() {
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "device-7")
        // As the app sets it at start: each stored event schedules a flush by the time and count rules.
        JCacheSyncManager.instance = JCacheSyncManager()
        listOf("opened", "scrolled", "tapped").forEach { track(it) }

        ShadowSystemClock.advanceBy(Duration.ofSeconds(50))
        var waits = 0
        while (JumboEndpoints.received(server).size < 3 && waits++ < 200) Thread.sleep(50)

        assertEquals(listOf("opened", "scrolled", "tapped"), JumboEndpoints.received(server).map { (it["payload"] as Map<*, *>)["event"] })
    }
}
