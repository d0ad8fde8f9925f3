package com.library.zomato.jumbo2

import android.content.ContentValues
import com.application.zomato.app.ZomatoApp
import com.library.zomato.jumbo2.structure.EventPayload
import java.util.Random

/**
 * This class takes care of storing events into the local storage
 * provided by [JCacheManager].
 */
class JumboEventManager {

    companion object {

        private var instance: JumboEventManager? = null

        /**
         * Lazy singleton with no locking; concurrent first calls may create separate instances.
         */
        fun getInstance(): JumboEventManager =
            instance ?: JumboEventManager().also {
                instance = it
            }
    }

    val cacheManager: JCacheManager?
        get() {
            if (JCacheManager.instance == null) {
                synchronized(JCacheManager::class.java) {
                    if (JCacheManager.instance == null) {
                        // The cache gets a null context when no host is set.
                        JCacheManager.instance = JCacheManager(if (Jumbo.host != null) ZomatoApp.getInstance().applicationContext else null)
                    }
                }
            }

            return JCacheManager.instance
        }

    /**
     * Saves an event to the local storage for later processing.
     *
     * @param payload - The event to be saved
     */
    fun saveEvent(payload: EventPayload) {
        val manager = cacheManager
        val callback = InsertCallback()
        val db = manager!!.writableDatabase
        val values = ContentValues().apply {
            // Random long plus timestamp gives a near-unique id, later used in the flush delete
            // query.
            put("id", "${Random().nextLong()}_${System.currentTimeMillis()}")
            put("cache_data", payload.json.toString())
            put("device_id_present", if (payload.hasDeviceId) 1 else 0)
        }
        // The insert runs on the cache's own thread; the callback then asks the sync manager to
        // schedule a flush.
        manager.handlerThread.post(InsertEventTask(manager, db, values, callback))
    }

    /** Sends the events stored in the cache (those of earlier sessions too) to the server. */
    fun syncCachedEvents() {
        JCacheSyncManager.instance?.postSyncTask()
    }

    private class InsertCallback : AsyncOperation {
        override fun onCacheReady() {
            JCacheSyncManager.instance?.scheduleSync()
        }
    }
}
