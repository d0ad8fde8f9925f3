/*
 * Checks HomeSnippetActionHelper.removeOrUpdateTabSnippet on an adapter whose first item is a
 * two-tab snippet. A request to remove id "a" from tab "veg" changes only that tab's curated child
 * list. It also drops the matching row from the adapter and leaves the other tab, the snippet and
 * the footer row alone.
 */
package com.library.zomato.ordering.home

import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.RemoveOrUpdateTabSnippetItemActionData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3Data
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeSnippetActionHelperTest {

    /**
     * Rows are matched by id through IdentifiableData. As a data class, Row("b") equals any other
     * Row("b"), and the list assertions rely on that.
     */
    private data class Row(override val id: String?) : UniversalRvData, IdentifiableData

    @Test
    fun removingASnippetFromTheSelectedTabTakesItOutOfTheTabAndOfTheListShownUnderIt() {
        val selected = TabSnippetItemData(id = "veg", isSelected = true).apply { curatedChildRvItems = mutableListOf(Row("a"), Row("b")) }
        val other = TabSnippetItemData(id = "all", isSelected = false).apply { curatedChildRvItems = mutableListOf(Row("a")) }
        val tabs = TabSnippetType3Data(items = listOf(other, selected))
        @Suppress("UNCHECKED_CAST")
        val adapter = UniversalAdapter(mutableListOf<Any>() as MutableList<Any>)
        // The rows after the tabs copy the selected tab's children and end with a footer that
        // belongs to no tab.
        adapter.setItems(listOf(tabs, Row("a"), Row("b"), Row("footer")))

        HomeSnippetActionHelper.removeOrUpdateTabSnippet(adapter, RemoveOrUpdateTabSnippetItemActionData("veg", listOf("a")))

        assertEquals(listOf(Row("b")), selected.curatedChildRvItems)
        // The other tab also holds "a" and keeps it, so the removal applies only to the tab named
        // in the action data.
        assertEquals(listOf(Row("a")), other.curatedChildRvItems)
        // Only the adapter's "a" row goes. The surviving "footer" shows the removal does not cut
        // everything after the tabs.
        assertEquals(listOf(tabs, Row("b"), Row("footer")), adapter.items)
    }
}
