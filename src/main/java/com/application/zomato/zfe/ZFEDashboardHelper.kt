package com.application.zomato.zfe

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData

object ZFEDashboardHelper {
    /** The position of the pill rail (the horizontal row of [ZFEPillData]) in [adapter] and the rail, or (null, null). */
    @JvmStatic
    fun findPillRailPosition(adapter: UniversalAdapter?): Pair<Int?, HorizontalRvData?> {
        val items = adapter?.items ?: return Pair(null, null)
        val index = items.indexOfFirst { row -> (row as? HorizontalRvData)?.horizontalListItems?.any { it is ZFEPillData } == true }
        return if (index == -1) Pair(null, null) else Pair(index, items[index] as HorizontalRvData)
    }
}
