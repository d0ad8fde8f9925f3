package com.library.zomato.ordering.searchv14.filterv14

import com.zomato.android.zcommons.filters.data.FilterObject

/**
 * Moves the selection of a single-range filter slider: tick i (from 1) selects item i-1 of
 * [filterItems] in [fragment] and shows its label; a tick outside the list keeps the item of [defaultKey].
 */
class FilterRangeListener(
    private val filterItems: List<FilterObject.FilterItem>?,
    private val fragment: FilterV14Fragment,
    private val defaultKey: String
) : FilterRangeBar.SingleRangeListener {
    override fun onRangeSelected(tick: Int) {
        val item = filterItems?.getOrNull(tick - 1) ?: filterItems?.firstOrNull { it.key == defaultKey }
        fragment.selectedFilterItem = item
        fragment.selectedValueTextView?.text = (item?.textData?.text ?: "") + " +"
    }
}
