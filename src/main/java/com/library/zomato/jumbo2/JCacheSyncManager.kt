/*
 * Sends locally cached events to the backend and removes them from the cache once they are
 * accepted. flushPendingEvents reads batches of up to Jumbo.getBatchLimit() records, and sendBatch
 * posts each batch as JSON under "app_payload" through JumboApi. A batch's rows are deleted only
 * after a successful response. postSyncTask runs a FlushRunnable on a lazily created
 * SyncHandlerThread, and scheduleSync uses lastSyncTime, which each flush updates, to decide
 * whether to post it now or later.
 */
package com.library.zomato.jumbo2

import android.database.Cursor
import android.text.TextUtils
import com.application.zomato.app.AppJumboHost
import com.library.zomato.jumbo2.network.JumboApi
import com.library.zomato.jumbo2.network.JumboNetworkManager
import com.library.zomato.jumbo2.structure.EventPayload
import com.library.zomato.jumbo2.structure.EventRecord
import com.library.zomato.jumbo2.structure.SyncHandlerThread
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response as RetrofitResponse
import java.io.IOException

/**
 * This class handles the posting of events to the backend and then deleting them from the local
 * storage.
 *
 * Use [scheduleSync] to schedule sending
 * events to the backend.
 */
open class JCacheSyncManager {

    /**
     * Created on first use by postSyncTask or scheduleSync and reused afterwards.
     */
    private var syncThread: SyncHandlerThread? = null
    /**
     * Starts at 0, so the first scheduleSync always sees more than 50 seconds elapsed and flushes
     * immediately.
     */
    private var lastSyncTime: Long = 0

    fun postSyncTask() {
        if (syncThread == null) {
            syncThread = SyncHandlerThread("JSync thread")
        }
        syncThread?.post(FlushRunnable(this))
    }

    /**
     * Returns false when the host, its device id or the cache manager is missing, or when a batch
     * fails to send; otherwise it loops until the cache returns an empty batch and returns true.
     */
    fun flushPendingEvents(): Boolean {
        var success = true
        if (Jumbo.host == null || TextUtils.isEmpty((Jumbo.host as AppJumboHost).getDeviceId())) {
            Jumbo.checkInitialized()
            return false
        }
        val eventManager = JumboEventManager.getInstance()
        val manager = eventManager.cacheManager ?: return false

        var eventList = manager.getEvents(Jumbo.getBatchLimit())
        while (eventList.isNotEmpty()) {
            Jumbo.checkInitialized()
            if (sendBatch(eventList)) {
                Jumbo.checkInitialized()
                // Rows are deleted only after their batch was accepted, so a failed send leaves
                // them for a later flush. For records with ids a, b and c the clause becomes id IN
                // ('a','b','c'); null records before the last are skipped.
                manager.writableDatabase.delete(
                    "cache",
                    "id IN (" + (eventList.takeIf { it.isNotEmpty() }?.let {
                        buildString {
                            for (i in 0 until it.size - 1) {
                                val record = it[i] ?: continue
                                append("'${record.id}'")
                                append(",")
                            }
                            append("'${it[it.size - 1].id}'")
                        }
                    } ?: "") + ")",
                    null
                )
            } else {
                Jumbo.checkInitialized()
                success = false
                // Stops at the first failed batch; the remaining rows stay cached.
                break
            }
            // The sent rows were just deleted, so this read returns the following batch.
            eventList = manager.getEvents(Jumbo.getBatchLimit())
        }

        if (eventList.isEmpty()) {
            Jumbo.checkInitialized()
        }
        // Recorded even when a batch failed, so scheduleSync measures its 50-second window from
        // this attempt.
        lastSyncTime = System.currentTimeMillis()
        return success
    }

    private fun sendBatch(eventList: List<EventRecord?>): Boolean {
        /* Wrap the events in {"app_payload" : [...]} */
        val outgoingJson = JSONObject()
        val payloads = JSONArray()
        val deviceId = (Jumbo.host as AppJumboHost).getDeviceId()
        eventList.forEach { eventRecord ->
            val data: EventPayload = eventRecord?.payload ?: return@forEach
            val eventObject = data.json
            // Only events stored without a device id get one, and only if they carry a header
            // object.
            if (!data.hasDeviceId) {
                try {
                    // events stored without a device id get it added to their header
                    if (eventObject.has("header"))
                        eventObject.getJSONObject("header").put("device_id", deviceId)
                } catch (e: JSONException) {
                    Jumbo.logError(e)
                }
            }
            payloads.put(eventObject)
        }

        try {
            outgoingJson.put("app_payload", payloads)
        } catch (e: JSONException) {
            Jumbo.logError(e)
        }

        val body: RequestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), outgoingJson.toString())

        // Double-checked lazy creation of the shared network manager.
        if (JumboNetworkManager.instance == null) {
            synchronized(JumboNetworkManager::class.java) {
                if (JumboNetworkManager.instance == null) {
                    JumboNetworkManager.instance = JumboNetworkManager()
                }
            }
        }
        val call = JumboNetworkManager.instance!!.client.retrofit.create<JumboApi>(JumboApi::class.java).send(body)
        try {
            // Non-successful responses are turned into exceptions so they are logged below and
            // reported as false.
            val response = call.execute() ?: throw RuntimeException("Response is null")

            if (!response.raw().isSuccessful) {
                throw RuntimeException(describeResponse(response))
            }

            return true
        } catch (e: IOException) {
            Jumbo.logError(e)
        } catch (e: RuntimeException) {
            Jumbo.logError(e)
        }

        return false
    }

    /**
     * Schedules sending the pending events to the backend.
     */
    fun scheduleSync() {
        // Example: with the last sync 20 seconds ago and no backlog above the batch limit, the
        // flush is delayed by 30 seconds; with the last sync 60 seconds ago, it is posted at once.
        val currentTime = System.currentTimeMillis()

        // if diff between currentTime & lastSyncTime is gt 50 seconds, we make a flush call
        if (currentTime - lastSyncTime > 50000) {
            postSyncTask()
        } else {
            // checking the db count to check if we have > batch size events pending in db, if yes then
            // make a flush call since there could be a lot of pending event batches in db
            val eventManager = JumboEventManager.getInstance()
            val manager = eventManager.cacheManager
            var count = 0
            if (manager != null) {
                val db = manager.readableDatabase
                try {
                    // If counting fails, count stays 0 and the method falls through to the delayed
                    // flush.
                    val cursor: Cursor = db.rawQuery(
                        "SELECT count (*) as count FROM cache", null)
                    cursor.use {
                        if (!it.moveToFirst()) return@use
                        count = cursor.getInt(it.getColumnIndex("count"))
                    }
                } catch (e: Exception) {
                    Jumbo.logError(e)
                }
            }

            // make a flush call if db count > batch size & return
            if (count > Jumbo.getBatchLimit()) {
                postSyncTask()
                return
            }

            // check if thread is null, create new if needed
            if (syncThread == null) {
                syncThread = SyncHandlerThread("JSync thread")
            }
            // post a flush task to run once 50 seconds have passed since the last sync
            syncThread!!.handler.postDelayed(
                Runnable { postSyncTask() }, Math.max(50000 - (System.currentTimeMillis() - lastSyncTime), 0))
        }
    }

    companion object {

        /**
         * Shared instance used by JumboEventManager; this class never assigns it.
         */
        var instance: JCacheSyncManager? = null

        /**
         * Builds a log string like response_code = 500, response_message = ..., followed by the
         * error body and the body when present, cut to its first 98 characters.
         */
        fun describeResponse(retrofitResponse: RetrofitResponse<*>): String {
            val output = StringBuilder()
            val response = retrofitResponse.raw()
            output.append("response_code = " + response.code)

            val resMsg = response.message
            if (resMsg != null && !TextUtils.isEmpty(resMsg)) {
                try {
                    output.append(", response_message = " + response.message)
                } catch (e: Exception) {
                    Jumbo.logError(e)
                }

            }

            val error = retrofitResponse.errorBody()
            if (error != null) {
                try {
                    output.append(", response_error_body = " + error.string())
                } catch (e: Exception) {
                    Jumbo.logError(e)
                } catch (e: OutOfMemoryError) {
                    Jumbo.logError(e)
                }

            }

            val body = retrofitResponse.body()
            if (body != null) {
                try {
                    output.append(", response_body = " + body as String)
                } catch (e: Exception) {
                    Jumbo.logError(e)
                }

            }

            return if (output.length > 98) {
                output.substring(0, 98)
            } else {
                output.toString()
            }
        }
    }
}
