package com.library.zomato.ordering.home

import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AddOrUpdateTabSnippetItemActionData
import com.zomato.ui.lib.data.action.RemoveOrUpdateTabSnippetItemActionData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem

/**
 * Edits the rows of a tab of a tab snippet in a home list: the tab's kept rows change, and so do
 * the rows shown under the snippet when that tab is the selected one.
 */
object HomeSnippetActionHelper {

    /** Drops the snippets [RemoveOrUpdateTabSnippetItemActionData.snippetIds] from the tab. */
    @JvmStatic
    fun removeOrUpdateTabSnippet(adapter: UniversalAdapter, actionData: RemoveOrUpdateTabSnippetItemActionData?) {
        val ids = actionData?.snippetIds?.toSet() ?: return
        editTab(adapter, actionData.tabId) { rows -> rows.filterNot { (it as? IdentifiableData)?.id in ids } }
    }

    /** Puts [AddOrUpdateTabSnippetItemActionData.addData] in the tab: in place of the row with its id, else after the anchor (or last). */
    @JvmStatic
    fun addOrUpdateTabSnippet(adapter: UniversalAdapter, actionData: AddOrUpdateTabSnippetItemActionData?) {
        val newRow = actionData?.addData?.snippetData as? UniversalRvData ?: return
        val newId = (newRow as? IdentifiableData)?.id
        editTab(adapter, actionData.tabId) { rows ->
            val result = rows.toMutableList()
            val existing = if (newId == null) -1 else result.indexOfFirst { (it as? IdentifiableData)?.id == newId }
            if (existing != -1) {
                result[existing] = newRow
            } else {
                val anchorId = actionData.anchorSnippetId
                val anchor = if (anchorId == null) -1 else result.indexOfFirst { (it as? IdentifiableData)?.id == anchorId }
                result.add(if (anchor == -1) result.size else anchor + 1, newRow)
            }
            result
        }
    }

    private fun editTab(adapter: UniversalAdapter, tabId: String?, edit: (List<UniversalRvData>) -> List<UniversalRvData>) {
        adapter.items.forEachIndexed { index, row ->
            val tab: BaseTabSnippetItem = (row as? BaseTabSnippet)?.items?.firstOrNull { it.id == tabId } ?: return@forEachIndexed
            val oldRows = tab.curatedChildRvItems.orEmpty()
            val newRows = edit(oldRows)
            tab.curatedChildRvItems = newRows.toMutableList()
            if (tab.isSelected == true) {
                // The selected tab's rows follow the snippet in the list.
                adapter.removeItems(index + 1, oldRows.size)
                adapter.insertItems(index + 1, newRows)
            }
            return
        }
    }
}
