package com.library.zomato.ordering.searchv14.filterv14

import com.zomato.android.zcommons.filters.data.FilterObject

/**
 * Moves the selection of a single-range filter slider: tick i (from 1) selects item i-1 of
 * [filterItems] in [fragment] and shows its label; a tick outside the list keeps the item of [defaultKey].
 * On a range slider, ticks start..end apply items start-1..end-1 and show the range's text.
 */
class FilterRangeListener(
    private val filterItems: List<FilterObject.FilterItem>?,
    private val fragment: FilterV14Fragment,
    private val defaultKey: String
) : FilterRangeBar.SingleRangeListener, FilterRangeBar.RangeListener {

    constructor(fragment: FilterV14Fragment, filterItems: List<FilterObject.FilterItem>?) : this(filterItems, fragment, "")

    override fun onRangeSelected(tick: Int) {
        val item = filterItems?.getOrNull(tick - 1) ?: filterItems?.firstOrNull { it.key == defaultKey }
        fragment.selectedFilterItem = item
        fragment.selectedValueTextView?.text = (item?.textData?.text ?: "") + " +"
    }

    override fun onRangeChanged(startTick: Int, endTick: Int) {
        fragment.selectedStartIndex = startTick
        fragment.selectedEndIndex = endTick
        filterItems?.forEachIndexed { index, item -> item.isApplied = index + 1 in startTick..endTick }
        fragment.selectedValueTextView?.text = fragment.getRangeText(endTick - 1, filterItems?.size ?: 0, filterItems)
    }
}
