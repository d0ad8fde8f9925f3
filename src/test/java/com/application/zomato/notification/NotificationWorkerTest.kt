package com.application.zomato.notification

import android.Manifest
import android.app.NotificationManager
import android.os.Looper
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun withThePeriodicNotificationSwitchedOffTheRunFailsAndNothingIsRescheduled() {
        // Remote config answers its defaults, so show_periodic_notification is off.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val workManager = WorkManager.getInstance(app)
        val request = OneTimeWorkRequest.Builder(NotificationWorker::class.java).build()
        workManager.enqueue(request).result.get()

        var info = workManager.getWorkInfoById(request.id).get()!!
        val deadline = System.currentTimeMillis() + 10_000
        while (!info.state.isFinished && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // WorkManager hands the worker's result over on the main thread.
            shadowOf(Looper.getMainLooper()).idle()
            info = workManager.getWorkInfoById(request.id).get()!!
        }

        assertEquals(WorkInfo.State.FAILED, info.state)
        assertTrue(workManager.getWorkInfosForUniqueWork("notification_work").get().isEmpty())
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }
}
