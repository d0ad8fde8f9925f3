/*
 * Runs PeriodicSyncWorker against a stub server that is started per test instance; afterwards the
 * base-URL property and the WorkManager delegate are cleared. The first test checks that app start
 * registered one unique job. It then seeds a device id, an FCM token and one cached event, and
 * runs the worker once as a one-time request until it finishes. The server must have seen an
 * install sync, a token registration and a one-event batch, and both tasks must then report
 * nothing left to do. The second test holds an event upload open while the tracking task runs, to
 * check that the event still arrives only once.
 */
package com.library.zomato.commonskit.workers

import android.os.Looper
import android.provider.Settings
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.application.zomato.app.tasks.AppSyncTask
import com.application.zomato.app.tasks.PeriodicSyncTrackingTask
import com.library.zomato.jumbo2.JCacheSyncManager
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboEventManager
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.notifications.workers.fcmtokensync.FCMTokenSyncTask
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.JumboEndpoints
import com.zomato.stubs.StubServer
import com.zomato.stubs.SyncEndpoints
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PeriodicSyncWorkerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = StubServer.startForApp()

    @After
    fun stop() {
        server.stop()
        System.clearProperty(NetworkConfigHolder.PROPERTY_BASE_URL)
        // Resets WorkManagerImpl's static delegate so this test's instance is not reused by the
        // next one.
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun theAppSchedulesTheWorkerWhichSyncsTheInstallTheTokenAndTheStoredEvents() {
        val workManager = WorkManager.getInstance(app)
        // App start has already enqueued the unique work under TAG, so exactly one entry exists
        // before the test enqueues anything.
        assertEquals(1, workManager.getWorkInfosForUniqueWork(PeriodicSyncWorker.TAG).get().size)

        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-9")
        BasePreferencesManager.putString(FCMTokenSyncTask.PREF_TOKEN, "token-1")
        AppTestKit.freshJumboCache()
        // With no sync manager, the stored event is not sent on its own, so only the worker can
        // upload it.
        JCacheSyncManager.instance = null
        Jumbo.trackEvent("app_events", "opened", JSONObject())
        // The insert runs on the cache's handler thread; idling its looper stores the event before
        // the worker runs.
        shadowOf(JumboEventManager.getInstance().cacheManager!!.handlerThread.handler.looper).idle()

        val request = OneTimeWorkRequest.Builder(PeriodicSyncWorker::class.java).build()
        // result.get() blocks until the enqueue is recorded, so getWorkInfoById can find the
        // request.
        workManager.enqueue(request).result.get()
        var info = workManager.getWorkInfoById(request.id).get()!!
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 20 ms for up to 10 s, idling the main looper so work posted there can run.
        while (!info.state.isFinished && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            info = workManager.getWorkInfoById(request.id).get()!!
        }

        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        assertEquals(listOf("app_sync", "register_token"), SyncEndpoints.taken(server).map { it["kind"].toString() }.sorted())
        assertEquals("device-9", SyncEndpoints.taken(server).first { it["kind"] == "app_sync" }["device_id"])
        // One batch of size 1: the single event tracked above.
        assertEquals(listOf(1), JumboEndpoints.batchSizes(server))
        // Each job is done: the token is not sent again and the install syncs again only tomorrow.
        assertFalse(FCMTokenSyncTask.shouldRun())
        assertFalse(AppSyncTask(app).shouldRun())
        assertEquals("token-1", SyncEndpoints.taken(server).first { it["kind"] == "register_token" }["token"])
    }

    @Test
    fun eventsTheAppIsSendingWhenTheWorkerRunsReachTheServerOnce() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-9")
        AppTestKit.freshJumboCache()
        // The default handler is kept so that the held route can still pass each request on and
        // record it.
        val collector = server.handler("jumbo/v2/events")
        val out = CountDownLatch(1)
        val answer = CountDownLatch(1)
        // The route signals when an upload arrives, then holds it for up to 5 s until answer
        // opens. This way the worker runs while that upload is outstanding.
        server.route("jumbo/v2/events") { r -> out.countDown(); answer.await(5, TimeUnit.SECONDS); collector.handle(r) }
        // The app sends the event it stores at once; the worker runs while that send is out.
        Jumbo.trackEvent("app_events", "opened", JSONObject())
        assertTrue(out.await(5, TimeUnit.SECONDS))
        // performTask is called directly on a plain thread, without going through WorkManager.
        val worker = Thread { PeriodicSyncTrackingTask().performTask(PeriodicSyncWorker.TAG) }.apply { start() }
        // Lets the worker run while the first upload is still held open.
        Thread.sleep(500)
        answer.countDown()
        worker.join(10_000)
        val deadline = System.currentTimeMillis() + 5_000
        // Waits for the cache to empty, so that any second upload would land before the count is
        // read.
        while (JumboEventManager.getInstance().cacheManager!!.getEvents(1).isNotEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)

        // Only one event received: the held send and the worker did not both deliver it.
        assertEquals(1, JumboEndpoints.received(server).size)
    }
}
