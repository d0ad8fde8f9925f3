/*
 * Runs as a WorkManager job that, when the remote-config flag allows it and the user has granted
 * notification permission, posts a notification built entirely from remote-config strings. A tap
 * on it opens DeepLinkRouter with the configured deep link. Each run then calls the companion's
 * scheduleNextNotification, which computes the delay to the next configured hour and enqueues a
 * fresh one-time request under the unique name "notification_work". That request runs this worker
 * again, so the notifications repeat as a self-rescheduling chain. The id -2 is passed along to
 * mean nothing was shown, and that case pushes the next run to the following day. Both shown and
 * scheduled runs are reported through Jumbo tracking events.
 */
package com.application.zomato.notification

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TableEventTracker
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class NotificationWorker(context: Context, workerParameters: WorkerParameters): Worker(context, workerParameters) {

    /**
     * Built from the application context so the manager does not hold on to the worker's own
     * context.
     */
    val notificationManager = NotificationManagerCompat.from(context.applicationContext)

    override fun doWork(): Result {
        // When the flag is off the worker returns before rescheduling, so the chain of runs ends
        // here.
        if (!FirebaseRemoteConfig.getInstance().getBoolean("show_periodic_notification")) return Result.Failure()
        val context = applicationContext

        // Sentinel meaning no notification was posted; it stays -2 unless every config string
        // below is present.
        var notificationId = -2

        // Check if the user has granted the permission
        val hasPermission =
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED

        // Without permission nothing is posted; scheduleNextNotification also checks the
        // permission, so in that case no further run is enqueued either.
        if (hasPermission) {
            val notificationTitle = FirebaseRemoteConfig.getInstance().getString("notification_title")
            val notificationText = FirebaseRemoteConfig.getInstance().getString("notification_text")
            val notificationChannel = FirebaseRemoteConfig.getInstance().getString("notification_channel")
            val notificationDeeplink = FirebaseRemoteConfig.getInstance().getString("notification_deeplink")

            // If any of the four strings is empty (for example an unset key), the run skips
            // posting but still reschedules with id -2.
            if (notificationTitle.isNotEmpty()
                && notificationText.isNotEmpty()
                && notificationChannel.isNotEmpty()
                && notificationDeeplink.isNotEmpty()) {

                // nextInt excludes its upper bound, so ids fall in [99999999, Int.MAX_VALUE - 1]
                // and never equal the -2 sentinel.
                notificationId = Random.nextInt(99999999, Int.MAX_VALUE)

                val built = NotificationCompat.Builder(context, notificationChannel)
                    .setContentTitle(notificationTitle)
                    .setContentText(notificationText)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setSmallIcon(R.drawable.notification_icon)

                val uri = notificationDeeplink


                val extras = Bundle()
                extras.putString("uri", uri)
                extras.putBoolean("zpush", false)
                extras.putInt("notification_id", notificationId)

                extras.putString("periodic_custom_notification_action", "periodic_notification_tapped")
                val intent = Intent(context, DeepLinkRouter::class.java)
                intent.apply {
                    // The activity is started from a non-activity context, which requires
                    // NEW_TASK.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtras(extras)
                }

                var pendingIntentFlags = PendingIntent.FLAG_ONE_SHOT
                // FLAG_ONE_SHOT lets the intent fire only once, and IMMUTABLE (available from API
                // 23) stops receivers from altering it; newer Android versions require a
                // mutability flag to be set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) pendingIntentFlags = pendingIntentFlags or PendingIntent.FLAG_IMMUTABLE
                // The notification id serves as the request code, so each run gets its own intent.
                val pendingIntent = PendingIntent.getActivity(context, notificationId, intent, pendingIntentFlags)

                built.setContentIntent(pendingIntent)

                built.setColor(ContextCompat.getColor(
                    context,
                    R.color.z_red
                ))
                // The notification is removed when tapped, and re-notifying with the same id would
                // not sound again.
                built.setAutoCancel(true)
                built.setOnlyAlertOnce(true)
                notificationManager.notify(notificationId, built.build())

                val event = TableEventTracker.GoldPlanTrackingEvent()
                event.action = "periodic_notification_shown"
                event.timestamp = System.currentTimeMillis().toString()
                event.message = notificationId.toString()
                Jumbo.recordEvent(event.build())
            }
        }
        // Rescheduling runs whether or not a notification was shown; the id tells the scheduler
        // which case occurred.
        scheduleNextNotification(notificationId, context)
        return Result.Success()
    }

    companion object {
        fun scheduleNextNotification(id: Int, applicationContext: Context) {
            val permission = ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.POST_NOTIFICATIONS
            )
            // Requires both permission and the flag; otherwise nothing is enqueued and no
            // "scheduled" event is recorded.
            if (permission != PackageManager.PERMISSION_GRANTED || !FirebaseRemoteConfig.getInstance().getBoolean(
                    "show_periodic_notification")) { return }
            val now = Calendar.getInstance()
            // Targets today at the configured hour with minutes and seconds zeroed. If the config
            // value is 0, the target is midnight.
            val futureNoti = Calendar.getInstance()
            // The trigger hour comes from remote config as a number (hour of day).
            futureNoti.set(
                Calendar.HOUR_OF_DAY,
                FirebaseRemoteConfig.getInstance().getLong("notification_trigger_time").toInt()
            )
            futureNoti.set(Calendar.MINUTE, 0)
            futureNoti.set(Calendar.SECOND, 0)

            // Example with trigger hour 20: at 18:30 the target is today 20:00 (delay 1.5 h), and
            // at 21:00 it moves to tomorrow 20:00 (delay 23 h). With id -2, even 18:30 gives
            // tomorrow 20:00.
            if (futureNoti.before(now) || id == -2) {
                futureNoti.add(Calendar.HOUR_OF_DAY, 24)
            }

            var delay = futureNoti.timeInMillis - now.timeInMillis
            // check for 0 delay
            if (delay == 0L) {
                futureNoti.add(Calendar.HOUR_OF_DAY, 24)
                delay = futureNoti.timeInMillis - now.timeInMillis
            }

            // The run waits until a network connection is available, so it can fire later than the
            // computed delay.
            val constraints =
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            val workRequest =
                OneTimeWorkRequest.Builder(NotificationWorker::class.java)
                    .setConstraints(constraints)
                    .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                    .addTag("notification_work")
                    .build()


            // REPLACE cancels any pending request with this name, so at most one future run is
            // queued at a time.
            WorkManagerImpl.getInstance(applicationContext).enqueueUniqueWork(
                "notification_work",
                ExistingWorkPolicy.REPLACE,
                workRequest
            )

            val event = TableEventTracker.GoldPlanTrackingEvent()
            event.action = "periodic_notification_scheduled"
            event.timestamp = System.currentTimeMillis().toString()
            event.message = id.toString()
            Jumbo.recordEvent(event.build())
        }
    }
}
