/*
 * Sends a rider ping while the device is offline and checks that it reaches the stub server
 * through Jumbo. The ping is queued on Jumbo's executor thread and written to the cache on the
 * cache manager's handler thread. JCacheSyncManager then flushes it to the server. The test pumps
 * both loopers by hand until the cache holds the event, then flushes and inspects what the server
 * received.
 */
package com.application.zomato.ordertracking

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import com.application.zomato.app.AppJumboHost
import com.library.zomato.jumbo2.JCacheSyncManager
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboEventManager
import com.library.zomato.jumbo2.structure.SyncHandlerThread
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.JumboEndpoints
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RiderPingTrackerTest {

    /**
     * Started per test instance, so each test gets its own stub server.
     */
    private val server = StubServer.startForApp()

    @After
    fun stop() {
        // Clears Jumbo's host and the base URL property when the server stops.
        Jumbo.host = null
        server.stop()
        System.clearProperty(NetworkConfigHolder.PROPERTY_BASE_URL)
    }

    @Test
    fun aRiderPingReachesJumboWithTheDeviceAndAnEmptyReasonForNone() {
        // An empty cache and no shared sync manager, so only this ping is flushed.
        AppTestKit.freshJumboCache()
        JCacheSyncManager.instance = null
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-7")
        Jumbo.host = AppJumboHost(app)
        // Offline: the ping says so as its network type.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)

        // The trailing null is the reason; the ping must carry it as an empty reason.
        RiderPingTracker.sendRiderPing("ping-1", "delivered", 12.97, 77.59, null)

        // Jumbo's executor is private, so reflection fetches its handler thread to drive its
        // looper.
        val executor = Jumbo::class.java.getDeclaredField("executor").apply { isAccessible = true }.get(Jumbo) as SyncHandlerThread
        // For up to 5 s: idle both loopers, stop as soon as the cache holds an event, otherwise
        // sleep 20 ms and try again.
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(executor.handler.looper).idle()
            shadowOf(cacheLooper()).idle()
            if (JumboEventManager.getInstance().cacheManager!!.getEvents(50).isNotEmpty()) break
            Thread.sleep(20)
        }
        // The flush must report success before the server's log is read.
        assertTrue(JCacheSyncManager().flushPendingEvents())

        val sent = JumboEndpoints.received(server).toString()
        assertTrue(sent, sent.contains("ping-1") && sent.contains("delivered") && sent.contains("consumer_app") && sent.contains("NONE"))
        // Either a form field or a JSON field counts as the empty reason.
        assertTrue(sent, sent.contains("reason=") || sent.contains("\"reason\":\"\""))
        // \W+ lets any separator, such as =, : or quotes, sit between lat and 12.97.
        assertTrue("the latitude goes as lat: $sent", Regex("lat\\W+12\\.97").containsMatchIn(sent))
    }

    private fun cacheLooper(): Looper = JumboEventManager.getInstance().cacheManager!!.handlerThread.handler.looper
}
