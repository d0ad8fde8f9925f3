package com.library.zomato.jumbo2

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

/**
 * Writes one event row into the cache table on the cache's thread, then tells [callback].
 */
class InsertEventTask(
    private val manager: JCacheManager,
    private val db: SQLiteDatabase,
    private val values: ContentValues,
    private val callback: AsyncOperation,
) : Runnable {

    override fun run() {
        try {
            db.insert(JCacheManager.TABLE_CACHE, null, values)
        } catch (e: Exception) {
            Jumbo.logError(e)
            return
        }
        callback.onCacheReady()
    }
}
