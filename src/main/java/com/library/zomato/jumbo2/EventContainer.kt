/*
 * A single instance turns each metric into one Jumbo event. Every method except the push one
 * serializes its metric with [JumboHelper.toJson], which writes the fields under their Gson names.
 * It then passes three things to [Jumbo.sendEvent]: the table name, a second string and the JSON.
 * The second string is a file name, a hostname, the push impression id or "". The push method
 * builds its JSON by hand from its three arguments.
 */
package com.library.zomato.jumbo2

import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.library.zomato.jumbo2.tables.AppPerfMetric
import com.library.zomato.jumbo2.tables.AppRequestMetric
import com.library.zomato.jumbo2.tables.AuthMetrics
import com.library.zomato.jumbo2.tables.LocationMetrics
import com.library.zomato.jumbo2.tables.MenuTracking
import com.library.zomato.jumbo2.tables.SslMetrics
import org.json.JSONObject

/**
 * Turns each kind of metric into an event of its table and queues it through [Jumbo.sendEvent].
 * Called on Jumbo's thread.
 */
class EventContainer private constructor() {

    /**
     * The file argument passes through unchanged as the event's second string.
     */
    fun saveErrorAsync(metric: AppErrorMetric, file: String) =
        Jumbo.sendEvent("app_error_metrics", file, JumboHelper.toJson(metric))

    /**
     * Tables without a file or host pass "" as the second string.
     */
    fun saveEventMetricsAsync(metric: AppPerfMetric) =
        Jumbo.sendEvent("app_performance_metrics", "", JumboHelper.toJson(metric))

    fun saveRequestMetricsAsync(metric: AppRequestMetric, file: String) =
        Jumbo.sendEvent("app_request_metrics", file, JumboHelper.toJson(metric))

    fun saveAuthMetricsAsync(metric: AuthMetrics) =
        Jumbo.sendEvent("app_auth_metrics", "", JumboHelper.toJson(metric))

    fun saveLocationAsync(metric: LocationMetrics) =
        Jumbo.sendEvent("app_location_metrics", "", JumboHelper.toJson(metric))

    fun saveMenuTrackingAsync(tracking: MenuTracking) =
        Jumbo.sendEvent("menu_entities_app_tracking", "", JumboHelper.toJson(tracking))

    /**
     * The hostname takes the second string's place.
     */
    fun saveSslMetricsAsync(metric: SslMetrics, hostname: String) =
        Jumbo.sendEvent("app_ssl_metrics", hostname, JumboHelper.toJson(metric))

    /** A push notification event: its name, the impression id and the impression's details. */
    fun savePushMetricsAsync(pushEvent: String, pushImpId: String, pushImp: HashMap<String, Any>) =
        Jumbo.sendEvent(
            "app_push_metrics", pushImpId,
            JSONObject().put("push_event", pushEvent).put("push_imp_id", pushImpId).put("push_imp", JSONObject(pushImp as Map<*, *>))
        )

    companion object {
        // Created eagerly. With the constructor private, [getInstance] is the only way to reach
        // it.
        private val instance = EventContainer()

        fun getInstance(): EventContainer = instance
    }
}
