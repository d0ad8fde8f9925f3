package com.library.zomato.commonskit.workers

import android.content.Context
import com.zomato.android.zcommons.init.ZCommonsInit
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.application.zomato.app.ZomatoApp
import com.application.zomato.app.tasks.PeriodicSyncTrackingTask
import com.application.zomato.app.tasks.AppSyncTask
import com.zomato.android.zcommons.periodictasks.PeriodicTask
import com.zomato.notifications.workers.fcmtokensync.FCMTokenSyncTask

/**
 * A worker which combines all the periodic tasks to be performed.
 *
 * The communicator has to be set before the worker runs.
 */
class PeriodicSyncWorker(appContext: Context, workerParams: WorkerParameters):
    Worker(appContext, workerParams) {

    companion object {
        val TAG = PeriodicSyncWorker::class.java.simpleName
    }

    /**
     * Once set it stays true for this worker instance, so a later successful task never clears an
     * earlier failure.
     */
    private var needsRetry: Boolean = false
    private var tasks: List<PeriodicTask> = emptyList()

    override fun doWork(): Result {
        // reading the communicator throws if it has not been initialized yet
        ZCommonsInit.communicator

        val tasks = arrayOf(
            FCMTokenSyncTask,
            PeriodicSyncTrackingTask(),
            AppSyncTask(ZomatoApp.getInstance())
        )

        this.tasks = tasks.filter { it.shouldRun() }
        // Every selected task runs even after one fails, because the non-short-circuit "or"
        // evaluates performTask first.
        this.tasks.forEach {
            needsRetry = !it.performTask(TAG) or needsRetry
        }
        // Retry if any task reported failure, so WorkManager reruns all tasks that still pass
        // shouldRun.
        return if (needsRetry) Result.retry() else Result.success()
    }
}
