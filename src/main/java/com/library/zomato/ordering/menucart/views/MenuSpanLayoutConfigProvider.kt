package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/** The rows of [fragment]'s menu list, for the grid to size them. */
class MenuSpanLayoutConfigProvider(private val fragment: MenuFragment) :
    SpanLayoutConfigGridLayoutManager.SpanLayoutConfigProvider {

    override fun getItemAtPosition(position: Int): Any? = fragment.adapter?.items?.getOrNull(position)
}
