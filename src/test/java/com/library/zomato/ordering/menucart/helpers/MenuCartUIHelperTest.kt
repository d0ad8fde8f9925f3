/*
 * Checks the spanned text MenuCartUIHelper builds for a new price followed by a struck-out old
 * price. Only the old price gets the strikethrough, and a colour passed in directly overrides the
 * colour resource for the new price.
 */
package com.library.zomato.ordering.menucart.helpers

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuCartUIHelperTest {

    @Test
    fun strikesOnlyTheOldPriceAndAGivenColourBeatsTheColourResource() {
        // Both colour resources are the same grey, so a red first span can only come from the
        // Color.RED argument.
        val text = MenuCartUIHelper.getStrikeThroughPriceText("₹150", "₹200", R.color.sushi_grey_700, R.color.sushi_grey_700, Color.RED)

        assertEquals("₹150 ₹200", text.toString())
        val strike = text.getSpans(0, text.length, StrikethroughSpan::class.java).single()
        // "₹150" takes indices 0 to 3 and the space is at 4, so the struck old price "₹200" runs
        // from 5 up to 9.
        assertEquals(5, text.getSpanStart(strike))
        assertEquals(9, text.getSpanEnd(strike))
        val colours = text.getSpans(0, text.length, ForegroundColorSpan::class.java).sortedBy { text.getSpanStart(it) }
        // Sorted by start, the first span (the new price) is red and the second (the old price)
        // uses the grey resource.
        assertEquals(listOf(Color.RED, ResourceUtils.getColor(R.color.sushi_grey_700)), colours.map { it.foregroundColor })
    }
}
