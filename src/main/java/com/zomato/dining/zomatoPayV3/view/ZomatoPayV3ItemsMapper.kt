package com.zomato.dining.zomatoPayV3.view

import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.SelectableItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Applies the page's set of selected ids to its snippets: a selectable snippet with an id is
 * selected exactly when its id is in the set.
 */
class ZomatoPayV3ItemsMapper {

    /** The rows of [items] whose selection [selectedIds] changed, with their positions. */
    fun getUpdatedItems(items: List<UniversalRvData>, selectedIds: Set<String?>): List<Pair<Int, UniversalRvData>> =
        items.mapIndexedNotNull { index, item -> if (applySelection(item, selectedIds)) index to item else null }

    /** The top sticky snippet [data] with [selectedIds] applied to it. */
    fun getTopStickySnippetData(data: SnippetResponseData, selectedIds: Set<String?>?): SnippetResponseData {
        applySelection(data.snippetData, selectedIds.orEmpty())
        return data
    }

    private fun applySelection(item: Any?, selectedIds: Set<String?>): Boolean {
        if (item !is SelectableItem || item !is IdentifiableData) return false
        val selected = item.id in selectedIds
        if (item.isSelected == selected) return false
        item.isSelected = selected
        return true
    }
}
