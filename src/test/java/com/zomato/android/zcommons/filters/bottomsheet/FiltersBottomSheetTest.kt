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

    @Test
    fun applyHandsTheAppliedPillsToTheListenerAndClosesTheSheet() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val section = FilterObject.FilterContainer(id = "rating", filterItemList = arrayListOf(FilterObject.FilterItem(key = "rating_4", isApplied = true), FilterObject.FilterItem(key = "veg")))
        val data = FiltersBottomSheetData(filterContainers = listOf(section), actionButton2 = ButtonData().apply { text = "Apply" })
        val sheet = FiltersBottomSheet.newInstance(data, "t1", "search", "home")
        var applied: Pair<List<String>, String>? = null
        sheet.filterListener = object : FiltersBottomSheet.FilterBottomSheetListener {
            override fun onFilterBottomSheetApplied(selectedKeys: List<String>, selectedItems: List<FilterObject.FilterItem>, sortingType: FilterSortingType, source: String) { applied = Pair(selectedKeys, source) }
            override fun onBottomSheetFilterCleared(entryPoint: String) {}
            override fun trackBottomSheetFilterApplyEvent(trackingId: String?, appliedFilters: List<String>, selectedFilterIds: List<String>, source: String) {}
            override fun trackBottomSheetFilterClearAllEvent(trackingId: String?, filterKeys: List<String>, entryPoint: String) {}
            override fun trackBottomButtonClicked(button: ButtonData) {}
        }
        sheet.show(activity.supportFragmentManager, "filters")
        shadowOf(Looper.getMainLooper()).idle()

        sheet.applyButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Pair(listOf("rating_4"), "home"), applied)
        assertFalse(sheet.isAdded)
    }
}
