/*
 * Hands the grid's span lookup the adapter's item at a position, or null when there is no adapter
 * or the position is out of range.
 */
package com.zomato.android.zcommons.genericlisting.view

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/** The page's rows, for the grid's span lookup. */
class GenericListingSpanLookupConfig(private val fragment: GenericListingFragment) :
    SpanLayoutConfigGridLayoutManager.SpanLayoutConfigProvider {
    override fun getItemAtPosition(position: Int): Any? = fragment.adapter?.currentItems?.getOrNull(position)
}
