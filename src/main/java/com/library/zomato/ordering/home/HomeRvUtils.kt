package com.library.zomato.ordering.home

import com.library.zomato.ordering.home.bounceback.BounceBackRailData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AddBounceBackSnippetActionData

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

    /** The rail data [action]'s rows are recorded in: the manager's one [data]. */
    @JvmStatic
    fun getBounceBackRailData(data: BounceBackRailData?, action: AddBounceBackSnippetActionData): BounceBackRailData? = data

    /** The position of the row whose id is [id] in [list]; -1 when none has it, null without a list. */
    @JvmStatic
    fun getAnchorPosition(id: String, list: List<UniversalRvData>?): Int? =
        list?.indexOfFirst { (it as? IdentifiableData)?.id == id }

    /** Records row [id] as added by the rail after [anchorId] in [map]. */
    @JvmStatic
    fun addToBounceBackRailMap(anchorId: String?, id: String?, map: HashMap<String, MutableList<String?>>?) {
        if (anchorId != null) map?.getOrPut(anchorId) { ArrayList() }?.add(id)
    }
}
