package com.library.zomato.ordering.home

import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Lookups on the rows of a home-style list. */
object HomeRvUtils {

    /**
     * The first row of [adapter] whose id is [id], also looking inside the rows of horizontal lists
     * (a top-level row is checked before its children); null when none has it.
     */
    @JvmStatic
    fun findItemById(adapter: UniversalAdapter?, id: String): UniversalRvData? {
        adapter?.items?.forEach { item ->
            if ((item as? IdentifiableData)?.id == id) return item
            (item as? HorizontalRvData)?.horizontalListItems?.firstOrNull { (it as? IdentifiableData)?.id == id }?.let { return it }
        }
        return null
    }
}
