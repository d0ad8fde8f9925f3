/*
 * Checks that deleteDrafts removes only the given user's rows from the draft table, and that it
 * reports how many it removed through a callback. The test waits on a latch because the callback
 * may run on another thread.
 */
package com.zomato.restaurantkit.newRestaurant.uploadManager.upload.db

import android.content.ContentValues
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DraftDBWrapperTest {

    @Test
    fun deletingDraftsLeavesOtherUsersDrafts() {
        val context = RuntimeEnvironment.getApplication()
        val wrapper = DraftDBWrapper(context)
        // The same database file is opened directly, so rows can be inserted without going through
        // the wrapper.
        val db = context.openOrCreateDatabase(DraftDBWrapper.DB_NAME, 0, null)
        wrapper.getDraftCount(0) // creates the table
        // This inserts two drafts for user 7 and one for user 8.
        listOf(7, 7, 8).forEach { db.insert(DraftDBWrapper.TABLE, null, ContentValues().apply { put(DraftDBWrapper.COL_USER_ID, it) }) }
        assertEquals(2, wrapper.getDraftCount(7))

        val latch = CountDownLatch(1)
        var deleted = -1
        wrapper.deleteDrafts(7) { deleted = it; latch.countDown() }
        // The wait is capped at five seconds; if the callback never runs, deleted stays -1 and the
        // next check fails.
        latch.await(5, TimeUnit.SECONDS)

        assertEquals(2, deleted)
        assertEquals(0, wrapper.getDraftCount(7))
        assertEquals(1, wrapper.getDraftCount(8))
    }
}
