/*
 * Checks the ListUtils2 helpers. The index helpers return null for an out-of-range index or a null
 * list. Placeholder filling replaces only the braced names found in the map. The number checks
 * accept numeric text with surrounding spaces, and only positive finite amounts.
 */
package com.zomato.ui.atomiclib.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ListUtils2Test {

    @Test
    fun indexOutsideTheListOrANullListGivesNull() {
        val list = listOf("a", "b")
        assertEquals("b", ListUtils2.getOrNull(1, list))
        assertNull(ListUtils2.safeGet(2, list))
        assertNull(ListUtils2.getItemAt(-1, list))
        assertNull(ListUtils2.getSafely(0, null as List<String>?))
    }

    @Test
    fun placeholdersAreFilledByNameAndUnknownOnesStay() {
        // {other} has no entry in the map and is expected to stay exactly as written.
        val text = "{free_item_added_count} added, add {to_get_free_item_count} more for {other}"
        val filled = ListUtils2.replacePlaceholders(text, mapOf("free_item_added_count" to "2", "to_get_free_item_count" to "1"))
        assertEquals("2 added, add 1 more for {other}", filled)
    }

    @Test
    fun onlyPositiveFiniteNumbersAreValidAmounts() {
        // Surrounding spaces pass, so the text is trimmed before it is parsed.
        assertTrue(ListUtils2.isNumber(" 12.5 "))
        assertFalse(ListUtils2.isNumber("12a"))
        assertTrue(ListUtils2.isValidAmount(12.5))
        // Zero fails, so an amount must be strictly positive.
        assertFalse(ListUtils2.isValidAmount(0.0))
        assertFalse(ListUtils2.isValidAmount(Double.POSITIVE_INFINITY))
    }
}
