/*
 * Checks that the sticky helper collects, keyed by position, the rows whose shouldStickOnTop is
 * true. For a given position it must return the nearest earlier such row.
 */
package com.zomato.android.zcommons.sticky

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.StickOnTopProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class StickyHelperTest {
    class Row(override val shouldStickOnTop: Boolean?) : UniversalRvData, StickOnTopProvider

    @Test
    fun theLastStickyItemAboveTheTopSticks() {
        // null counts like false, so positions 1 and 3 stick: position 2 gets row 1 and position 4
        // gets row 3.
        val items = arrayListOf<UniversalRvData>(Row(false), Row(true), Row(null), Row(true), Row(false))
        val helper = StickyHelper()
        assertEquals(listOf(1, 3), helper.getStickyItems(items).keys.toList())
        assertNull("nothing sticks above the first sticky item", helper.getStickyItemAt(items, 0))
        assertEquals(1, helper.getStickyItemAt(items, 2)?.first)
        assertEquals(3, helper.getStickyItemAt(items, 4)?.first)
    }
}
