package com.zomato.commons.helpers

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BasePreferencesManagerTest {

    @Test
    fun valuesRoundTripWithIntsAndLongsGivenValueFirst() {
        BasePreferencesManager.putInt(42, "uid")
        BasePreferencesManager.putLong(7L, "in_app_shown_time")
        BasePreferencesManager.putString("app_id", "abc")
        BasePreferencesManager.putBoolean("is_user_red", true)

        assertEquals(42, BasePreferencesManager.getUserId())
        assertEquals(7L, BasePreferencesManager.getLong("in_app_shown_time", 0L))
        assertEquals("abc", BasePreferencesManager.prefs.getString("app_id", null))
        assertEquals(true, BasePreferencesManager.getBoolean("is_user_red", false))

        BasePreferencesManager.remove("app_id")
        assertNull(BasePreferencesManager.getString("app_id", null))
        assertEquals("", BasePreferencesManager.getString("app_id", ""))
    }
}
