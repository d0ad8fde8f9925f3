package com.zomato.android.zcommons.filters.bottomsheet

import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import org.junit.Assert.assertEquals
import org.junit.Test

class FiltersBottomSheetViewModelTest {

    @Test
    fun selectedFiltersAreTheAppliedPillsOfEveryRowInOrder() {
        val data = FiltersBottomSheetData(
            filterContainers = listOf(
                FilterObject.FilterContainer(listType = "sort_by", filterItemList = arrayListOf(
                    FilterObject.FilterItem(key = "sort", filterID = "rating", isApplied = true),
                    FilterObject.FilterItem(key = "sort", filterID = "distance")
                )),
                FilterObject.FilterContainer(filterItemList = arrayListOf(
                    FilterObject.FilterItem(key = "pure_veg", filterID = "veg", isApplied = true)
                ))
            )
        )
        val rows = FiltersBottomSheet.buildRows(data) + PillRenderer.PillData(FilterObject.FilterItem(key = "offers", filterID = "offers", isApplied = true))
        val viewModel = FiltersBottomSheetViewModel()

        assertEquals(listOf("sort", "pure_veg", "offers"), viewModel.getSelectedFilterKeys(rows))
        assertEquals(listOf("rating", "veg", "offers"), viewModel.getFilterIds(viewModel.getSelectedFilterItems(rows)))
    }
}
