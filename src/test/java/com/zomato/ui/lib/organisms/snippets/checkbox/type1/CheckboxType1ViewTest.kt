package com.zomato.ui.lib.organisms.snippets.checkbox.type1

import android.app.Activity
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CheckboxType1ViewTest {

    @Test
    fun aTapOnTheRowTogglesTheBoxAndItsData() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = CheckboxType1View(activity)
        val data = CheckBoxData(isChecked = false)
        view.bind(data, null)

        view.performClick()

        assertEquals(true, view.checkbox.isChecked)
        assertEquals(true, data.isChecked)
    }
}
