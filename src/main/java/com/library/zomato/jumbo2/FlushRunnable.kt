package com.library.zomato.jumbo2

/**
 * Sends every stored event through [syncManager]; posted to the sync thread. A flush holds the
 * lock on [JCacheSyncManager]'s class, as the periodic sync's does, so two flushes never send the
 * same stored events.
 */
class FlushRunnable(private val syncManager: JCacheSyncManager) : Runnable {

    override fun run() {
        try {
            synchronized(JCacheSyncManager::class.java) { syncManager.flushPendingEvents() }
        } catch (e: Exception) {
            Jumbo.logError(e)
        }
    }
}
