package com.library.zomato.ordering.searchv14.filterv14

import com.zomato.android.zcommons.filters.data.FilterObject

/** Told about the filters of a search page; the menu's view model is one. */
interface SearchFilterListener {
    /** Clear-all in the filter sheet: the reset filters, or null when the sheet keeps them. */
    fun onFilterDialogClearAllClicked(filterItems: List<FilterObject.FilterItem>?) {}
}
