package com.application.zomato.app.tasks

import com.library.zomato.jumbo2.JCacheSyncManager
import com.library.zomato.jumbo2.JumboEventManager
import com.zomato.android.zcommons.periodictasks.PeriodicTask

/** Sends the analytics events still stored on the device, when there are any. */
class PeriodicSyncTrackingTask : PeriodicTask {

    override fun shouldRun(): Boolean =
        JumboEventManager.getInstance().cacheManager?.getEvents(1)?.isNotEmpty() == true

    /** Waits for a flush the app has under way (FlushRunnable), which would otherwise send the same events too. */
    override fun performTask(tag: String): Boolean =
        synchronized(JCacheSyncManager::class.java) { (JCacheSyncManager.instance ?: JCacheSyncManager()).flushPendingEvents() }
}
