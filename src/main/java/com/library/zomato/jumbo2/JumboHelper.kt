package com.library.zomato.jumbo2

import com.google.gson.Gson
import com.library.zomato.jumbo2.pref.JumboPreferenceManager
import com.library.zomato.jumbo2.structure.EventPayload
import com.library.zomato.jumbo2.tables.TrackingTable
import com.library.zomato.jumbo2.tables.UserLifecycle
import com.zomato.commons.helpers.BasePreferencesManager
import org.json.JSONObject
import com.library.zomato.jumbo2.tables.NotificationTracking

/**
 * Builds the JSON of Jumbo's events: a header (time, session, user, device) and a payload (the
 * table the event belongs to, its id and its data).
 */
object JumboHelper {

    private val gson = Gson()

    /** The payload of one event of table [type]. */
    fun buildEventJson(type: String, event: String?, payload: JSONObject): JSONObject =
        JSONObject().apply {
            put("table", type)
            put("event", event ?: "")
            put("data", payload)
        }

    /** The header of an event built now, for [host]'s current session and user. */
    fun buildHeader(host: JumboHost?): JSONObject =
        JSONObject().apply {
            put("timestamp", System.currentTimeMillis())
            put("session_id", JumboPreferenceManager.getSessionIdFromPref() ?: "")
            if (host != null) put("user_id", BasePreferencesManager.getUserId())
        }

    /**
     * The stored form of an event: header and payload, the header carrying [deviceId] when there
     * is one (an event without it gets it when it is sent).
     */
    fun buildPayload(header: JSONObject, payload: JSONObject, deviceId: String?): EventPayload {
        val hasDeviceId = !deviceId.isNullOrEmpty()
        if (hasDeviceId) header.put("device_id", deviceId)
        return EventPayload(JSONObject().put("header", header).put("payload", payload), hasDeviceId)
    }

    /** [table]'s fields as an event payload; [host] adds nothing. */
    fun buildPayload(table: TrackingTable, host: JumboHost?): JSONObject = toJson(table)

    /** A table's fields as JSON, under their serialized names. */
    fun toJson(table: TrackingTable): JSONObject = JSONObject(gson.toJson(table))

    /** The data of a "user_lifecycle" event. */
    fun buildUserLifecycleJson(lifecycle: UserLifecycle, host: JumboHost?): JSONObject = toJson(lifecycle)

    /** The data of an "app_notification_events" event. */
    fun getNotificationTrackingPayload(tracking: NotificationTracking): JSONObject = toJson(tracking)

    /** Same as [toJson]. */
    @JvmStatic
    fun toPayload(table: TrackingTable): JSONObject = toJson(table)

    /** [table] as JSON; the header of [host] is added when the event is sent. */
    @JvmStatic
    fun toPayload(table: TrackingTable, host: JumboHost?): JSONObject = toJson(table)

    /** Same as [toPayload]. */
    @JvmStatic
    fun getPayload(table: TrackingTable, host: JumboHost? = null): JSONObject = toPayload(table, host)

    /** Same as [toJson]. */
    @JvmStatic
    fun serialize(table: TrackingTable): JSONObject = toJson(table)
}
