/*
 * Gives the grid layout manager the item at a position by reading the fragment's adapter2. It
 * returns null when that adapter is absent.
 */
package com.application.zomato.tabbed.fragment

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class TabsItemProvider(
    val fragment: TabsFragment
) : SpanLayoutConfigGridLayoutManager.ItemPositionProvider {
    override fun getItemAtPosition(position: Int) = fragment.adapter2?.getItem(position) as UniversalRvData?
}
