/*
 * Checks that a failed crop-preview fetch ends up uploaded as an analytics debug event. With an
 * AppJumboHost installed and a fresh cache, the test polls a preview whose fetch fails. It then
 * idles Jumbo's private executor looper and the cache looper in turn until an event is stored, and
 * flushes it by hand. The uploaded batch must name the debug table, the failure code and the
 * server's message.
 */
package com.library.zomato.jumbo2.tables

import android.os.Looper
import android.provider.Settings
import com.application.zomato.app.AppJumboHost
import com.application.zomato.photocake.cropper.repo.CropImageDataFetcher
import com.application.zomato.photocake.cropper.repo.CropImageService
import com.library.zomato.jumbo2.JCacheSyncManager
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboEventManager
import com.library.zomato.jumbo2.structure.SyncHandlerThread
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.JumboEndpoints
import com.zomato.stubs.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppDebugEventsTrackingTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() {
        // Jumbo.host is static, so it is reset here so that later tests do not inherit this app
        // host.
        Jumbo.host = null
        server.stop()
        System.clearProperty(NetworkConfigHolder.PROPERTY_BASE_URL)
    }

    /** The crop page's failed preview fetch goes to Jumbo's app_debug_events table through the debug event runnable. */
    @Test
    fun aFailedPreviewFetchReachesJumboAsAnAppDebugEvent() {
        AppTestKit.freshJumboCache()
        // With no sync manager, only the explicit flush below sends the event.
        JCacheSyncManager.instance = null
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-9")
        Jumbo.host = AppJumboHost(app)

        // Polls once with no wait; the fetch for this preview id fails, and that failure is what
        // gets logged.
        runBlocking { CropImageDataFetcher(RetrofitHelper.createService(CropImageService::class.java, null)).pollResult(0L, "preview-404") }

        // Reflection reaches Jumbo's private executor, because its looper must be idled for the
        // event to move on to the cache.
        val executor = Jumbo::class.java.getDeclaredField("executor").apply { isAccessible = true }.get(Jumbo) as SyncHandlerThread
        val deadline = System.currentTimeMillis() + 5000
        // Each round idles both loopers, since the event goes through the executor and then the
        // cache thread. The loop stops early once an event is stored, and otherwise after 5 s.
        while (System.currentTimeMillis() < deadline) {
            shadowOf(executor.handler.looper).idle()
            shadowOf(cacheLooper()).idle()
            if (JumboEventManager.getInstance().cacheManager!!.getEvents(50).isNotEmpty()) break
            Thread.sleep(20)
        }
        assertTrue(JCacheSyncManager().flushPendingEvents())

        val sent = JumboEndpoints.received(server).toString()
        assertTrue(sent, sent.contains("app_debug_events") && sent.contains("CROP_IMAGE_PREVIEW_FETCH_FAILED"))
        assertTrue(sent, sent.contains("We could not find this preview"))
    }

    private fun cacheLooper(): Looper = JumboEventManager.getInstance().cacheManager!!.handlerThread.handler.looper
}
