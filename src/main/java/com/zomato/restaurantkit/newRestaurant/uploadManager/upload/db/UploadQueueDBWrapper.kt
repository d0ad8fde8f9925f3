package com.zomato.restaurantkit.newRestaurant.uploadManager.upload.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.util.concurrent.Executors

/** The device's upload queue: the uploads waiting to be sent, one row per [UploadQueueItem]. */
class UploadQueueDBWrapper(context: Context) {

    private val helper = object : SQLiteOpenHelper(context.applicationContext, DB_NAME, null, DB_VERSION) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS $TABLE ($COL_ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "$COL_USER_ID INTEGER NOT NULL, $COL_TIMESTAMP INTEGER, $COL_TYPE INTEGER, $COL_DATA BLOB)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }

    /**
     * Stores [item] off the main thread, then hands [onStored] its row id, which the table gives, not
     * [UploadQueueItem.id].
     */
    fun addItem(item: UploadQueueItem, onStored: (Long) -> Unit = {}) {
        val values = ContentValues().apply {
            put(COL_USER_ID, item.userId)
            put(COL_TIMESTAMP, item.timestamp)
            put(COL_TYPE, item.type)
            put(COL_DATA, item.data)
        }
        IO.execute { onStored(helper.writableDatabase.insert(TABLE, null, values)) }
    }

    /** Removes the item of row [id] (a sent upload) off the main thread. */
    fun removeItem(id: Long) {
        IO.execute { helper.writableDatabase.delete(TABLE, "$COL_ID = ?", arrayOf(id.toString())) }
    }

    companion object {
        const val DB_NAME = "upload_queue.db"
        private const val DB_VERSION = 1
        const val TABLE = "upload_queue"
        const val COL_ID = "_id"
        const val COL_USER_ID = "user_id"
        const val COL_TIMESTAMP = "timestamp"
        const val COL_TYPE = "type"
        const val COL_DATA = "data"
        private val IO = Executors.newSingleThreadExecutor()
    }
}
