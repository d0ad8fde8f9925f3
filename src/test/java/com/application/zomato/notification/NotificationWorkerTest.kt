/*
 * Runs NotificationWorker once through WorkManager and checks what the run leaves behind. It
 * should post one notification whose title, text and tap intent come from remote config, with the
 * tap opening DeepLinkRouter on the configured link. The run also enqueues the next run as unique
 * work. WorkManager's singleton is cleared before and after each test so that each test starts
 * from a newly built instance.
 */
package com.application.zomato.notification

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.application.zomato.routers.DeepLinkRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationWorkerTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun freshWorkManager() {
        // WorkManager starts on first use for this test's application.
        WorkManagerImpl.setDelegate(null)
    }

    @After
    fun dropWorkManager() {
        // Clearing it again keeps this test's instance, tied to this test's application, out of
        // later tests.
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun aRunPostsTheRemoteConfigNotificationOpeningItsLinkAndSchedulesTheNext() {
        // remote_config.properties (the Remote Config stand-in's values) switches the notification on.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val workManager = WorkManager.getInstance(app)
        val request = OneTimeWorkRequest.Builder(NotificationWorker::class.java).build()
        // result.get() blocks until the enqueue operation is done, so the work info looked up next
        // exists.
        workManager.enqueue(request).result.get()

        // Polls up to 10 s, fetching the state again after each 20 ms sleep, until the work is
        // finished.
        var info = workManager.getWorkInfoById(request.id).get()!!
        val deadline = System.currentTimeMillis() + 10_000
        while (!info.state.isFinished && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // WorkManager hands the worker's result over on the main thread.
            shadowOf(Looper.getMainLooper()).idle()
            info = workManager.getWorkInfoById(request.id).get()!!
        }
        assertEquals(WorkInfo.State.SUCCEEDED, info.state)

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        // Exactly one notification, so the run posts once and no earlier one is left behind.
        assertEquals(1, posted.size)
        val notification = posted[0]
        assertEquals("Offers near you", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("See today's offers at restaurants around you",
            notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // savedIntent is the intent wrapped in the notification's PendingIntent.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(DeepLinkRouter::class.java.name, tap.component!!.className)
        assertEquals("zomato://generic_listing?category=offers", tap.getStringExtra(DeepLinkRouter.EXTRA_URI))

        // The run schedules the next one, as the app's start does.
        val next = workManager.getWorkInfosForUniqueWork("notification_work").get()
        // There is a single entry, still enqueued, under the unique name notification_work.
        assertEquals(listOf(WorkInfo.State.ENQUEUED), next.map { it.state })
    }
}
