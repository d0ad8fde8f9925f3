package com.library.zomato.jumbo2

import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import com.application.zomato.app.AppJumboHost
import com.application.zomato.app.ZomatoApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.jumbo2.pref.JumboPreferenceManager
import com.library.zomato.jumbo2.structure.SyncHandlerThread
import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.library.zomato.jumbo2.tables.AppPerfMetric
import com.library.zomato.jumbo2.tables.AppRequestMetric
import com.library.zomato.jumbo2.tables.AuthMetrics
import com.library.zomato.jumbo2.tables.LocationMetrics
import com.library.zomato.jumbo2.tables.MenuTracking
import com.library.zomato.jumbo2.tables.SslMetrics
import com.library.zomato.jumbo2.tables.TableEventTracker
import com.library.zomato.jumbo2.tables.TrackingTable
import com.library.zomato.jumbo2.tables.UserLifecycle
import com.library.zomato.jumbo2.workers.JumboDataSyncWorker
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.logging.CrashLogger
import org.json.JSONObject
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/**
 * Entry point for Jumbo.
 *
 * Before using jumbo, it is necessary that it is initialized with a host,
 * using [init].
 *
 * After initialization, any events can be tracked with
 * [trackPushEvent],
 * [trackNavigation],
 * [sendEvent], or,
 * [trackEvent].
 *
 * [scheduleDataSync] schedules sending these events to the backend.
 */
object Jumbo {

    private const val TAG = "Jumbo"

    /**
     * Host set through [init]
     */
    var host: JumboHost? = null

    private val executor: SyncHandlerThread = SyncHandlerThread(TAG)

    /** Runs tasks on the tracker's own thread. */
    val taskExecutor = java.util.concurrent.Executor { executor.post(it) }
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private var maxDelaySeconds: Int = 600

    /**
     * Batch size comes from a feature flag; a missing host, a parse failure or a value of 0 or
     * less falls back to 50.
     */
    fun getBatchLimit(): Int {
        if (host == null) return 50
        var limit = try {
            ZomatoApp.getInstance().featureFlags.jumboNodeSize.toInt()
        } catch (e: Exception) {
            CrashLogger.logException(e)
            50
        }
        if (limit <= 0) limit = 50
        return limit
    }

    /**
     * Initialize Jumbo
     *
     * @param jumboHost - Host app
     */
    fun init(jumboHost: AppJumboHost) {
        // The host is set first so the calls below and later tracking calls see Jumbo as
        // initialized.
        host = jumboHost

        // migrate data from BasePreferencesManager to JumboPreferenceManager
        val pref = BasePreferencesManager.getPrefs()
        if (pref != null) {
            // One-time move of the last pause time into Jumbo's own preferences; a stored 0 is
            // dropped rather than copied.
            if (pref.contains("PREFS_LAST_PAUSE_TIME")) {
                val valuePauseTime: Long = BasePreferencesManager.getPrefs().getLong("PREFS_LAST_PAUSE_TIME", 0L)
                if (valuePauseTime != 0L) {
                    JumboPreferenceManager.getInstance().getPrefs()
                        .edit().putLong("PREFS_LAST_PAUSE_TIME", valuePauseTime).apply()
                }
                BasePreferencesManager.getPrefs().edit().remove("PREFS_LAST_PAUSE_TIME").apply()
            }

            // Leftover queue keys are cleared off the calling thread through the pooled executor.
            if (pref.contains("payload_queue_key")
                || pref.contains("batching_helper_key")
                || pref.contains("payload_queue_key_flattened")) {
                // we have remnants of the old BasePreferencesManager, clean up all!
                PrefsCleanupTask(pref).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            }
        }

        maxDelaySeconds =
            ZomatoApp.getInstance().getMaxRandomDelaySeconds()
    }

    /**
     * Checks that Jumbo has been initialized.
     */
    fun checkInitialized() {
        // Only builds an exception and never throws it, so this never stops the caller.
        if (host == null) {
            Exception()
        }
    }

    /**
     * Logs any [Throwable]
     */
    fun logError(thr: Throwable) {
        if (host != null) {
            CrashLogger.logException(thr)
        }
    }

    /** Same as [logError]. */
    @JvmStatic
    fun logException(thr: Throwable) = logError(thr)

    /**
     * Save a type, event, payload tuple.
     *
     * @param type    - The type of the event
     * @param event   - The name of the event
     * @param payload - An arbitrary JSON object
     */
    fun trackEvent(type: String, event: String?, payload: JSONObject) {
        // The feature flag is consulted only once a host is set; a failed lookup keeps logging on.
        if (host != null) {
            val disableJumboLogs = try {
                ZomatoApp.getInstance().featureFlags.shouldDisableJumboLogs
            } catch ( e : Exception){
                CrashLogger.logException(e)
                false
            }
            if (disableJumboLogs) return
        }
        try {
            val innerPayload = JumboHelper.buildEventJson(type, event, payload)
            val item = JumboHelper.buildHeader(host)
            // The cast to AppJumboHost throws when the host is null or of another type; the catch
            // below logs and drops the event.
            val wrappedPayload = JumboHelper.buildPayload(item, innerPayload, (host as AppJumboHost).getDeviceId())

            JumboEventManager.getInstance().saveEvent(wrappedPayload)
        } catch (e: Exception) {
            logError(e)
        }

    }

    /**
     * Tracks a routing call.
     * @param stateOfApp - State of the app when the route was done
     * @param screenName - Name of the screen from which the route was done
     * @param routerName - Router which handled the route; "DeepLinkRouter" is reported as "deeplink" and "URLRouter" as "external"
     * @param deeplinkFormat - Format of the deeplink
     * @param urlHandlerName - Name of the url handler
     */
    fun trackNavigation(
        stateOfApp: String,
        screenName: String,
        routerName: String?,
        deeplinkFormat: String,
        urlHandlerName: String
    ) {
        var routerNameTemp = routerName
        // Any other router name is passed on unchanged, and null or empty stays as it is.
        if (!TextUtils.isEmpty(routerName)) {
            if ("DeepLinkRouter" == routerName)
                routerNameTemp = "deeplink"
            else if ("URLRouter" == routerName)
                routerNameTemp = "external"
        }

        val builder = UserLifecycle.Builder().apply {
            this.stateOfApp = stateOfApp
            this.screenName = screenName
            this.routerName = routerNameTemp
            this.deeplinkFormat = deeplinkFormat
            this.urlHandlerName = urlHandlerName
        }

        sendUserLifecycle(UserLifecycle(builder))
    }

    fun recordErrorMetric(appErrorMetric: AppErrorMetric, file: String) {
        // Record calls hand work to the single Jumbo thread so callers never block on storage.
        executor.post(Runnable {
            try {
                EventContainer.getInstance().saveErrorAsync(appErrorMetric, file)
            } catch (e: Exception) {
                logError(e)
            }
        })

    }

    /** Records [metric] in [file], "" when null. */
    fun sendAppErrorMetric(metric: AppErrorMetric, file: String?) = recordErrorMetric(metric, file ?: "")

    fun recordPerfMetric(appPerfMetric: AppPerfMetric) {
        executor.post(Runnable {
            try {
                EventContainer.getInstance().saveEventMetricsAsync(appPerfMetric)
            } catch (e: Exception) {
                logError(e)
            }
        })

    }

    fun recordRequestMetric(appRequestMetric: AppRequestMetric, file: String) {
        executor.post(Runnable {
            try {
                EventContainer.getInstance().saveRequestMetricsAsync(appRequestMetric, file)
            } catch (e: Exception) {
                logError(e)
            }
        })

    }

    fun recordAuthMetric(authMetrics: AuthMetrics) {
        executor.post(Runnable {
            try {
                EventContainer.getInstance().saveAuthMetricsAsync(authMetrics)
            } catch (e: Exception) {
                logError(e)
            }
        })

    }

    @JvmStatic
    fun recordEvent(event: TrackingTable) {
        recordTaggedEvent(event, "")
    }

    /** Same as [recordEvent]. */
    @JvmStatic
    fun track(event: TrackingTable) = recordEvent(event)

    /** Same as [recordEvent]. */
    @JvmStatic
    fun trackEvent(event: TrackingTable) = recordEvent(event)

    /** Same as [recordEvent]. */
    @JvmStatic
    fun sendEvent(event: TrackingTable) = recordEvent(event)

    fun recordTaggedEvent(event: TrackingTable, tag: String) {
        executor.post(Runnable {
            try {
                val eventJson = JumboHelper.toJson(event)
                sendEvent("jevent", tag, eventJson)
            } catch (e: Exception) {
                logError(e)
            }
        })

    }

    fun recordLocationMetric(locationMetrics: LocationMetrics) {
        executor.post(Runnable {
            try {
                EventContainer.getInstance().saveLocationAsync(locationMetrics)
            } catch (e: Exception) {
                logError(e)
            }
        })

    }

    fun recordMenuTracking(menuTracking: MenuTracking) {
        executor.post(Runnable {
            try {
                EventContainer.getInstance().saveMenuTrackingAsync(menuTracking)
            } catch (e: Exception) {
                logError(e)
            }
        })
    }

    fun recordSslMetric(sslMetrics: SslMetrics, hostname: String) {
        // A failed remote config read counts as not disabled, so metrics are still recorded.
        if (host != null) {
            val disableSSLMetricsLogs = try {
                FirebaseRemoteConfig.getInstance().getValue("should_disable_ssl_pinning_metrics").asBoolean()
            } catch (e: Throwable) {
                false
            }
            if (disableSSLMetricsLogs) return
        }
        executor.post(Runnable {
            try {
                EventContainer.getInstance().saveSslMetricsAsync(sslMetrics, hostname)
            } catch (e: Exception) {
                logError(e)
            }
        })

    }

    /**
     * Save stateOfApp, screen and routerName  details
     */
    fun sendUserLifecycle(d2: UserLifecycle) {
        executor.post(Runnable {
            try {
                sendEvent("user_lifecycle", "", JumboHelper.buildUserLifecycleJson(d2, host))
            } catch (e: Exception) {
                logError(e)
            }
        })

    }

    /**
     * Send jumbo data to backend.
     *
     * @param dataSyncDelay - Time in seconds to delay worker initiation
     */
    fun scheduleDataSync(dataSyncDelay: Int) {
        // Without a host nothing is scheduled.
        val context = when {
            host != null -> ZomatoApp.getInstance().applicationContext
            else -> return
        }

        val c = Constraints.Builder().apply {
            setRequiredNetworkType(NetworkType.CONNECTED)
        }.build()

        val dataSyncRequest = OneTimeWorkRequest.Builder(JumboDataSyncWorker::class.java).apply {
            setInitialDelay(dataSyncDelay.toLong(), TimeUnit.SECONDS)
            // Exponential backoff from the minimum WorkManager allows, used when the worker asks
            // to retry.
            setBackoffCriteria(BackoffPolicy.EXPONENTIAL, WorkRequest.MIN_BACKOFF_MILLIS, TimeUnit.MILLISECONDS)
            setConstraints(c)
        }.build()

        // REPLACE means each call discards a pending request and restarts the initial delay.
        WorkManagerImpl.getInstance(context).enqueueUniqueWork(JumboDataSyncWorker.TAG,
            ExistingWorkPolicy.REPLACE, dataSyncRequest)
    }

    fun postWithRandomDelay(runnable: Runnable) {
        // The upper bound is itself random, so shorter delays are more likely; e.g. with 600, the
        // inner pick 10 gives a delay of 1 to 10 s. A maxDelaySeconds below 2 makes nextLong
        // throw.
        val delay: Long = Random.nextLong(1L, Random.nextLong(1L, maxDelaySeconds.toLong()) + 1L) * 1000
        mainHandler.postDelayed(runnable, delay)
    }

    /**
     * Tracks a push notification event.
     * @param pushEvent - The push event
     * @param pushImpId - The push impression id
     * @param pushImp - The push impression details
     */
    fun trackPushEvent(pushEvent: String, pushImpId: String, pushImp: HashMap<String, Any>) {
        executor.post(Runnable {
            try {
                EventContainer.getInstance().savePushMetricsAsync(pushEvent, pushImpId, pushImp)
            } catch (e: Exception) {
                logError(e)
            }
        })
    }


    /**
     * Records an event of the generic table: its name, up to three values, the kind of
     * interaction ("button_tap"...) and an [extra] value.
     */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(eventName: String, firstValue: String?, secondValue: String?, thirdValue: String?, eventType: String?, extra: String? = null) {
        val event = TableEventTracker.Builder()
        event.eventName = eventName
        event.firstValue = firstValue
        event.secondValue = secondValue
        event.thirdValue = thirdValue
        event.action = eventType
        event.extra = extra
        recordEvent(event.build())
    }

    /* It sends an event out in a tuple along with user metadatas    */
    fun sendEvent(eventName: String, eventId: String?, eventDetails: JSONObject) {
        // Throws when Jumbo has no host; callers on the executor catch and log it.
        host!!
        Jumbo.trackEvent(eventName, eventId, eventDetails)
    }

    /** Sends [payload] as an event of the Jumbo table [tableName]. */
    @JvmStatic
    fun sendTableEvent(tableName: String, eventId: String?, payload: JSONObject) = sendEvent(tableName, eventId, payload)

    /** Same as [logError]. */
    @JvmStatic
    fun handleException(thr: Throwable) = logError(thr)

    /** The host whose header tables are sent under. */
    @JvmStatic
    val defaultConfig: JumboHost?
        get() = host

    /** Same as [defaultConfig]. */
    @JvmStatic
    val config: JumboHost?
        get() = host

    /** Same as [recordEvent]. */
    @JvmStatic
    fun logEvent(event: TrackingTable) = recordEvent(event)

    /** Same as [recordEvent], for a row of the generic event table. */
    @JvmStatic
    fun logTableEvent(event: TableEventTracker) = recordEvent(event)
}
