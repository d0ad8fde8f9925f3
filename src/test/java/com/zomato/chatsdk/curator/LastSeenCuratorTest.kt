/*
 * Checks LastSeenCurator's wording for a time on the same day as now and for one on the previous
 * day, in English and in UTC.
 */
package com.zomato.chatsdk.curator

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en")
class LastSeenCuratorTest {

    @Test
    fun aTimeOfTodayNamesTodayAndAnEarlierDayItsDate() {
        val zone = TimeZone.getDefault()
        // at builds times with Calendar.getInstance in the default zone; the old default is
        // restored in finally so other tests are not affected.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            checkDays()
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    private fun checkDays() {
        fun at(day: Int, hour: Int, minute: Int) =
            Calendar.getInstance().apply { clear(); set(2026, Calendar.DECEMBER, day, hour, minute) }.timeInMillis
        val now = at(13, 18, 0)

        // 15:05 must show as 3:05 on a 12-hour clock; only the prefix is checked, so whatever
        // follows it can vary.
        val today = LastSeenCurator.getLastSeenText(at(13, 15, 5), now).text!!
        val yesterday = LastSeenCurator.getLastSeenText(at(12, 15, 5), now).text!!

        assertTrue(today, today.startsWith("Last seen today at 3:05"))
        assertTrue(yesterday, yesterday.startsWith("Last seen 12 Dec at 3:05"))
    }
}
