/*
 * Checks that raising ZTextInputField's line limit from 1 to 3 leaves the inner EditText
 * multi-line with a maximum of 3. A one-line setting must be undone by a later, larger limit.
 */
package com.zomato.ui.atomiclib.molecules

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZTextInputFieldTest {

    @Test
    fun aFieldOfSeveralLinesKeepsItsLineLimit() {
        val field = ZTextInputField(Robolectric.buildActivity(Activity::class.java).setup().get())
        field.setMaxLines(1)
        field.setMaxLines(3)
        assertEquals(3, field.editText.maxLines)
        assertFalse(field.editText.isSingleLine)
    }
}
