/*
 * Checks ZTextData.create and build. A server TextSizeData overrides the caller's default type.
 * Server colour data is kept alongside the caller's fallback colour resource. Without a server
 * font, the given type, text, line limit and ellipsize are used as passed.
 */
package com.zomato.ui.atomiclib.data.text

import android.text.TextUtils
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.ColorData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ZTextDataTest {

    @Test
    fun serverFontAndColourWinOverTheCallersDefaults() {
        val data = TextData("Gold", ColorData("grey", "700"), TextSizeData("semibold", "400"))
        // 22 is the caller's default type; the server font replaces it. colorId is stored
        // separately as the fallback resource.
        val z = ZTextData.create(22, data, colorId = R.color.sushi_black)
        assertEquals("Gold", z.text)
        assertEquals("semibold 400 is type 44", 44, z.type)
        assertEquals(ColorData("grey", "700"), z.textColorData)
        assertEquals(R.color.sushi_black, z.defaultTextColorRes)
    }

    @Test
    fun withoutServerFontTheDefaultTypeAndExplicitTextApply() {
        // Full positional form of create; only text, type, maxLines, ellipsize and the absent
        // colour data are asserted.
        val z = ZTextData.create(21, null, "Hello", null, null, null, null, 0, R.color.sushi_grey_600, null, 0, 0,
            null, null, 0, 0, 0, 0, 3, null, TextUtils.TruncateAt.END, null, null, null, 64487162)
        assertEquals("Hello", z.text)
        assertEquals(21, z.type)
        assertEquals(3, z.maxLines)
        assertEquals(TextUtils.TruncateAt.END, z.ellipsize)
        assertNull(z.textColorData)
        // build takes named arguments for type, TextData and colour resource, and maps them onto
        // the same fields.
        val built = ZTextData.build(typeData = 24, text = TextData("Pin"), color = R.color.sushi_white)
        assertEquals("Pin", built.text)
        assertEquals(24, built.type)
        assertEquals(R.color.sushi_white, built.defaultTextColorRes)
    }
}
