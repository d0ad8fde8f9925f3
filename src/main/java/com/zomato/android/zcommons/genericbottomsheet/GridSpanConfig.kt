package com.zomato.android.zcommons.genericbottomsheet

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/** The sheet's list items for the span lookup, and whether the list may scroll: once it has items. */
class GridSpanConfig(private val sheet: BaseGenericBottomSheet) :
    SpanLayoutConfigGridLayoutManager.SpanLayoutConfigProvider {

    override fun getItemAtPosition(position: Int): Any? = sheet.adapter?.currentItems?.getOrNull(position)

    fun canScrollVertically(): Boolean = sheet.adapter?.currentItems?.isNotEmpty() == true
}
