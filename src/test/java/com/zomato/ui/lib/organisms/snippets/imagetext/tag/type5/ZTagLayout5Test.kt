package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5

import android.app.Activity
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZTagLayout5Test {

    @Test
    fun aTapOnTheTagGoesToTheInteractionWithItsData() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var clicked: TagLayoutDataType5? = null
        val tag = ZTagLayout5(activity, interaction = object : ZTagLayout5.Interaction {
            override fun onZTagLayout5Clicked(data: TagLayoutDataType5?) { clicked = data }
        })
        val data = TagLayoutDataType5(isSelected = true)
        tag.setData(data)

        tag.performClick()

        assertSame(data, clicked)
    }
}
