package com.zomato.restaurantkit.newRestaurant.uploadManager.upload.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.util.concurrent.Executors

/**
 * The review drafts the user saved on this device, one row per draft, by user id.
 */
class DraftDBWrapper(context: Context) {

    private val helper = object : SQLiteOpenHelper(context.applicationContext, DB_NAME, null, DB_VERSION) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS $TABLE ($COL_ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "$COL_USER_ID INTEGER NOT NULL, $COL_RES_ID INTEGER, $COL_TEXT TEXT)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }

    /** How many drafts [userId] has saved. */
    fun getDraftCount(userId: Int): Int =
        helper.readableDatabase.rawQuery(
            "SELECT COUNT(*) FROM $TABLE WHERE $COL_USER_ID = ?",
            arrayOf(userId.toString())
        ).use { if (it.moveToFirst()) it.getInt(0) else 0 }

    /** Deletes every draft of [userId] off the main thread, then gives [callback] how many went. */
    fun deleteDrafts(userId: Int, callback: (Int) -> Unit) {
        IO.execute {
            val deleted = helper.writableDatabase.delete(TABLE, "$COL_USER_ID = ?", arrayOf(userId.toString()))
            callback(deleted)
        }
    }

    companion object {
        const val DB_NAME = "review_drafts.db"
        private const val DB_VERSION = 1
        const val TABLE = "drafts"
        const val COL_ID = "_id"
        const val COL_USER_ID = "user_id"
        const val COL_RES_ID = "res_id"
        const val COL_TEXT = "text"
        private val IO = Executors.newSingleThreadExecutor()
    }

    /** Deletes [userId]'s draft for restaurant [resId] off the main thread. */
    fun deleteDraft(userId: Int, resId: Int) {
        IO.execute {
            helper.writableDatabase.delete(
                TABLE, "$COL_USER_ID = ? AND $COL_RES_ID = ?", arrayOf(userId.toString(), resId.toString())
            )
        }
    }
}
