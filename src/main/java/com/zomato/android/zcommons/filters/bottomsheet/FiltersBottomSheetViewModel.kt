package com.zomato.android.zcommons.filters.bottomsheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * State of a filters sheet: its data, where it was opened from ([entryPoint], [source]) and the
 * filters applied when it opened. Reads which filter pills of the sheet's rows are applied.
 */
class FiltersBottomSheetViewModel : ViewModel() {

    var filterContainer: FiltersBottomSheetData? = null
    var trackingId: String? = null
    var entryPoint: String? = null
    var source: String? = null

    /** The keys of the filters that were applied when the sheet opened. */
    var appliedFilters: List<String>? = null

    /** (row, column) of a pill that clear-all turned off; column -1 for a pill outside a row. */
    val filterClearedEvent = MutableLiveData<Pair<Int, Int>>()

    /** The applied filter options among the pills of [items] (in rows or on their own), in order. */
    fun getAppliedFilters(items: List<UniversalRvData>?): List<FilterObject.FilterItem> =
        items.orEmpty().flatMap { row ->
            when (row) {
                is HorizontalRvData -> row.horizontalListItems.orEmpty()
                else -> listOf(row)
            }
        }.mapNotNull { ((it as? PillRenderer.PillData)?.data as? FilterObject.FilterItem)?.takeIf { item -> item.isApplied } }

    fun getSelectedFilterItems(items: List<UniversalRvData>?): List<FilterObject.FilterItem> = getAppliedFilters(items)

    /** The keys of [filters], skipping those without one. */
    fun getFilterKeys(filters: List<FilterObject.FilterItem>?): List<String> = filters.orEmpty().mapNotNull { it.key }

    fun getSelectedFilterKeys(items: List<UniversalRvData>?): List<String> = getFilterKeys(getAppliedFilters(items))

    /** The server ids of [filters], skipping those without one. */
    fun getFilterIds(filters: List<FilterObject.FilterItem>?): List<String> = filters.orEmpty().mapNotNull { it.filterID }
}
