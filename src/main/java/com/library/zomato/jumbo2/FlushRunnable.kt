package com.library.zomato.jumbo2

/** Sends every stored event through [syncManager]; posted to the sync thread. */
class FlushRunnable(private val syncManager: JCacheSyncManager) : Runnable {

    override fun run() {
        try {
            syncManager.flushPendingEvents()
        } catch (e: Exception) {
            Jumbo.logError(e)
        }
    }
}
