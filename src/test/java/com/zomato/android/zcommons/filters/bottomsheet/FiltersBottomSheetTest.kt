package com.zomato.android.zcommons.filters.bottomsheet

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.data.button.ButtonData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FiltersBottomSheetTest {

    @Test
    fun clearAllTurnsOffTheAppliedPillsAndClosesTheSheet() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val applied = FilterObject.FilterItem(key = "rating_4", isApplied = true)
        val section = FilterObject.FilterContainer(id = "rating", filterItemList = arrayListOf(applied, FilterObject.FilterItem(key = "veg")))
        val data = FiltersBottomSheetData(filterContainers = listOf(section), actionButton = ButtonData().apply { text = "Clear all" })
        val sheet = FiltersBottomSheet.newInstance(data, "t1", "search", "home")
        sheet.show(activity.supportFragmentManager, "filters")
        shadowOf(Looper.getMainLooper()).idle()

        sheet.clearAllButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(applied.isApplied)
        assertEquals(Pair(0, 0), sheet.getViewModel().filterClearedEvent.value)
        assertFalse(sheet.isAdded)
    }
}
