/*
 * Checks that ZCheckableStripRadioGroupV2 keeps a single checked child among radio
 * ZCheckableStripV2 items added with addView. getCheckedId is expected to report the checkableId
 * of the last tapped item.
 */
package com.zomato.ui.atomiclib.molecules

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZCheckableStripRadioGroupV2Test {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun tappingASecondItemUnchecksTheFirstAndMakesItTheCheckedId() {
        val group = ZCheckableStripRadioGroupV2(activity)
        val first = ZCheckableStripV2(activity, isRadio = true)
        val second = ZCheckableStripV2(activity, isRadio = true)
        group.addView(first)
        group.addView(second)

        // The group is never told which item to check; it has to follow clicks made on its
        // children.
        first.performClick()
        assertEquals(first.checkableId, group.getCheckedId())

        second.performClick()
        assertTrue(second.isChecked)
        assertFalse("only one item stays checked", first.isChecked)
        assertEquals(second.checkableId, group.getCheckedId())
    }
}
