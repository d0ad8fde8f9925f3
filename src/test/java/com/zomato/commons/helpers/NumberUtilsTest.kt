/*
 * Checks that formatCount leaves counts below 1000 unchanged and shortens larger ones to K or M
 * with at most one decimal, cutting off rather than rounding: 1999 gives 1.9K, not 2K.
 */
package com.zomato.commons.helpers

import org.junit.Assert.assertEquals
import org.junit.Test

class NumberUtilsTest {

    @Test
    fun countsAboveAThousandAreShortenedAndRoundedDown() {
        assertEquals("999", NumberUtils.formatCount(999))
        assertEquals("1K", NumberUtils.formatCount(1000))
        assertEquals("1.9K", NumberUtils.formatCount(1999))
        assertEquals("2.5M", NumberUtils.formatCount(2_500_000))
    }
}
