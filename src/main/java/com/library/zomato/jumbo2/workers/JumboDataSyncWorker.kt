package com.library.zomato.jumbo2.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.library.zomato.jumbo2.JCacheSyncManager

/**
 * Sends the events Jumbo has stored; asks WorkManager to retry when a batch could not be sent.
 */
class JumboDataSyncWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val syncManager = JCacheSyncManager.instance ?: JCacheSyncManager().also { JCacheSyncManager.instance = it }
        return if (syncManager.flushPendingEvents()) Result.success() else Result.retry()
    }

    companion object {
        const val TAG = "JumboDataSyncWorker"
    }
}
