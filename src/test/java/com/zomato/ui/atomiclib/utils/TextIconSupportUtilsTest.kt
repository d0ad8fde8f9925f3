package com.zomato.ui.atomiclib.utils

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextIconSupportUtilsTest {

    @Test
    fun eachPlaceholderTakesTheNextIconInTheIconColour() {
        val text = TextIconSupportUtils.getStringBuilder(
            RuntimeEnvironment.getApplication(), "$  Pay  $", arrayOf("A", "B"), intArrayOf(Color.RED), null, false, 12f, Color.BLUE
        )

        assertEquals("A  Pay  B", text.toString())
        val colours = text.getSpans(0, text.length, ForegroundColorSpan::class.java).map { it.foregroundColor to text.getSpanStart(it) }
        assertEquals(listOf(Color.RED to 0, Color.BLUE to 8), colours)
    }
}
