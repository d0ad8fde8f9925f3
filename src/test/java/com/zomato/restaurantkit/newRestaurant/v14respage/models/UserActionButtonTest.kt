/*
 * Parses a JSON array of user action buttons with Gson. It checks that the bookmark entry yields
 * bookmark-specific data, with its count kept as a string and its flag. It also checks that the
 * share entry keeps plain data, with its type and an is_enabled value of 0.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class UserActionButtonTest {

    @Test
    fun theBookmarkButtonCarriesItsCountAndOthersPlainData() {
        val json = """[{"type":"bookmark","data":{"id":"b","count":"41","bookmarked":false}},
            {"type":"share","data":{"id":"s","is_enabled":0}}]"""
        // The anonymous TypeToken subclass keeps the List<UserActionButton> element type that
        // erasure would drop, so Gson builds UserActionButton objects rather than maps.
        val buttons: List<UserActionButton> = Gson().fromJson(json, object : TypeToken<List<UserActionButton>>() {}.type)

        val bookmark = buttons[0].data as BookmarkUserActionButtonData
        assertEquals("41", bookmark.count)
        assertEquals(false, bookmark.bookmarked)
        assertFalse(buttons[1].data is BookmarkUserActionButtonData)
        assertEquals(UserActionButton.TYPE_SHARE, buttons[1].type)
        assertTrue(buttons[1].data?.isEnabled == 0)
    }
}
