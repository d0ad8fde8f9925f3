/*
 * Checks how AtomicViewUtils.getColorFromData turns ColorData into an int colour. Family and tint
 * pick a sushi palette resource, and unknown families or null data give null. Alpha or
 * transparency values set the opacity, and a hex value overrides the palette.
 */
package com.zomato.ui.atomiclib.utils

import android.graphics.Color
import androidx.core.content.ContextCompat
import org.robolectric.RuntimeEnvironment
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.ColorData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ColorDataResolutionTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Reads the expected colour from the same application resources the resolver gets through the
     * context.
     */
    private fun color(id: Int) = ContextCompat.getColor(context, id)

    @Test
    fun typeAndTintPickThePaletteColourThemeIsRedAlphaOrTransparencySetTheOpacityAndHexWins() {
        assertEquals(color(R.color.sushi_grey_500), AtomicViewUtils.getColorFromData(context, ColorData("grey", "500")))
        // "theme" is expected to resolve through the red family.
        assertEquals(color(R.color.sushi_red_500), AtomicViewUtils.getColorFromData(context, ColorData("theme", "500")))
        assertEquals("families without shades ignore the tint",
            color(R.color.sushi_white), AtomicViewUtils.getColorFromData(context, ColorData("white", "100")))
        assertNull(AtomicViewUtils.getColorFromData(context, ColorData("nosuchfamily", "500")))
        assertNull(AtomicViewUtils.getColorFromData(context, null))
        // 0.5 opacity of 255 is 127.5, and the expected alpha is 128.
        val halfWhite = AtomicViewUtils.getColorFromData(context, ColorData("white", "050", null, null, 0.5))!!
        assertEquals(128, Color.alpha(halfWhite))
        // With both 0.9 and 0.0 given, the result is fully transparent, so the 0.0 value decides
        // the opacity.
        val faded = AtomicViewUtils.getColorFromData(context, ColorData("night", "100", null, null, 0.9, 0.0))!!
        assertEquals("alpha wins over transparency", 0, Color.alpha(faded))
        // A hex given without '#' is expected to give the same colour as "#12AB34", even though
        // grey 500 is also set.
        assertEquals(Color.parseColor("#12AB34"), AtomicViewUtils.getColorFromData(context, ColorData("grey", "500", "12AB34")))
    }
}
