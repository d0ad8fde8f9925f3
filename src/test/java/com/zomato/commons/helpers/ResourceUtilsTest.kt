/*
 * Checks two ResourceUtils colour helpers against the framework's own colour lookup.
 * getColorWithAlpha must replace only the alpha byte. getColorFromAttr must resolve an attribute
 * through the application theme.
 */
package com.zomato.commons.helpers

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.application.zomato.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourceUtilsTest {

    @Test
    fun colourWithAlphaKeepsTheColourAndReplacesItsAlpha() {
        val color = ResourceUtils.getColorWithAlpha(0.5f, android.R.color.holo_red_dark)
        val base = ContextCompat.getColor(ResourceUtils.appContext, android.R.color.holo_red_dark)
        // 0.5f of 255 is 127.5, and the helper yields 128 rather than cutting it down to 127.
        assertEquals(128, Color.alpha(color))
        // Masking with 0xFFFFFF compares only the red, green and blue bytes, so the colour itself
        // must stay unchanged.
        assertEquals(base and 0xFFFFFF, color and 0xFFFFFF)
    }

    @Test
    fun colourFromAttrResolvesTheApplicationTheme() {
        // AppTheme sets colorPrimary to the app's red.
        val expected = ResourceUtils.getColor(R.color.sushi_red_500)
        // Both sides come from the same app resources, so the check holds only while the theme's
        // colorPrimary points at that colour.
        assertEquals(expected, ResourceUtils.getColorFromAttr(R.attr.colorPrimary))
    }
}
