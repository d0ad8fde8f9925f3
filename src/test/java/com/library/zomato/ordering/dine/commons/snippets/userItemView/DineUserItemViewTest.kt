package com.library.zomato.ordering.dine.commons.snippets.userItemView

import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DineUserItemViewTest {

    @Test
    fun aTapFlipsAnEnabledDinersPickButOnlyReportsADisabledOne() {
        val clicks = mutableListOf<Boolean?>()
        val view = DineUserItemView(RuntimeEnvironment.getApplication())
        view.interaction = object : DineUserItemView.Interaction {
            override fun onUserItemClicked(clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData?, item: DineUserItemData?) {
                clicks += item?.isSelected
            }
        }

        view.setData(DineUserItemData(isEnabled = true, isSelected = false))
        view.performClick()
        assertEquals(View.VISIBLE, view.checkIcon.visibility)

        view.setData(DineUserItemData(isEnabled = false, isSelected = false))
        view.performClick()
        assertEquals(View.GONE, view.checkIcon.visibility)

        assertEquals(listOf<Boolean?>(true, false), clicks)
    }
}
