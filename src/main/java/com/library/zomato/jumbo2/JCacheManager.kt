/*
 * A SQLiteOpenHelper over a single table, at schema version 1. Rows go in through [handlerThread]
 * and come back out in insertion order through [getEvents]. [instance] is a plain mutable holder
 * that nothing in this class sets.
 */
package com.library.zomato.jumbo2

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.library.zomato.jumbo2.structure.EventPayload
import com.library.zomato.jumbo2.structure.EventRecord
import com.library.zomato.jumbo2.structure.SyncHandlerThread
import org.json.JSONException
import org.json.JSONObject

/**
 * Jumbo's local store: the table "cache" holds one row per event (id, the event's JSON, whether
 * its header has the device id) until a sync has delivered it. Writes run on [handlerThread].
 */
class JCacheManager(context: Context?) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    /**
     * Started when the manager is constructed, so each JCacheManager owns its own running thread.
     */
    val handlerThread: SyncHandlerThread = SyncHandlerThread("JCache thread")

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE $TABLE_CACHE (" +
                "id TEXT PRIMARY KEY, " +
                "cache_data TEXT NOT NULL, " +
                "device_id_present INTEGER NOT NULL DEFAULT 0)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // An upgrade throws away every stored event that has not been sent, then recreates the
        // table empty.
        db.execSQL("DROP TABLE IF EXISTS $TABLE_CACHE")
        onCreate(db)
    }

    /** Up to [limit] stored events, oldest first. */
    fun getEvents(limit: Int): List<EventRecord> {
        val events = ArrayList<EventRecord>()
        // Rows are ordered by rowid rather than by the text id, so the oldest come first. The
        // limit becomes the LIMIT clause, for example 50 becomes "50".
        readableDatabase.query(
            TABLE_CACHE, arrayOf("id", "cache_data", "device_id_present"),
            null, null, null, null, "rowid ASC", limit.toString()
        ).use { cursor ->
            while (cursor.moveToNext()) {
                val payload = try {
                    // A stored 1 means the header already carries the device id; any other value
                    // reads as false.
                    EventPayload(JSONObject(cursor.getString(1)), cursor.getInt(2) == 1)
                } catch (e: JSONException) {
                    Jumbo.logError(e)
                    null
                }
                // A row whose JSON cannot be read is still returned with a null payload, so the
                // caller still gets its id.
                events.add(EventRecord(cursor.getString(0), payload))
            }
        }
        return events
    }

    companion object {
        const val DATABASE_NAME = "jumbo_cache.db"
        const val DATABASE_VERSION = 1
        const val TABLE_CACHE = "cache"

        /**
         * Stays null until something else assigns it.
         */
        var instance: JCacheManager? = null
    }
}
