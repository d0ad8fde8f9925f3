/*
 * Tests RecentSearchesAdapterUpdater's Remove and SearchHistoryInserter on a UniversalAdapter
 * where history rows appear twice: in the single "All" tab of a TabSnippetData and as top-level
 * rows. Rows are HorizontalRvData told apart by id, and ids() maps each item to its id or class
 * name for readable comparisons. Each consume is followed by idling the main looper, and all
 * checks are made after that.
 */
package com.daldelia.quickdelivery.ui.screens.feed.utils

import android.os.Looper
import com.calvizo.calvizoCommonsKit.ui.customviews.horizontaltabs.TabSnippetData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecentSearchesAdapterUpdaterTest {

    private fun row(id: String) = HorizontalRvData().apply { this.id = id }

    private val products = row("B221_HORIZONTAL_PRODUCTS_HISTORY")
    private val other = row("other")

    private fun adapter(vararg items: UniversalRvData) =
        UniversalAdapter(ArrayList()).apply { setData(items.toList()) }

    private fun tabs(vararg rows: UniversalRvData) =
        TabSnippetData(1, listOf(TabSnippetData.TabRendererData("All", rows.toList())), IdentificationData("B221_TABS_HEADER_ID"))

    /**
     * Items that are not HorizontalRvData show as their simple class name, e.g. "TabSnippetData";
     * a null list maps to an empty list.
     */
    private fun ids(list: List<UniversalRvData>?) = list.orEmpty().map { (it as? HorizontalRvData)?.id ?: it.javaClass.simpleName }

    @Test
    fun removeDropsTheHistoryPillsFromTheTabsAndTheList() {
        val oldPills = row("B221_HORIZONTAL_SEARCH_PILLS_HISTORY")
        // The old pills appear both inside the tab and at the top level, so Remove must clear both
        // places.
        val adapter = adapter(tabs(products, oldPills, other), oldPills, other)

        RecentSearchesAdapterUpdater.Remove().consume(adapter)
        shadowOf(Looper.getMainLooper()).idle()

        // Top level keeps only the tabs and "other"; the tab's own list loses the pills but keeps
        // the products history.
        assertEquals(listOf("TabSnippetData", "other"), ids(adapter.items))
        val tab = (adapter.items[0] as TabSnippetData).tabsData.single()
        assertEquals(listOf("B221_HORIZONTAL_PRODUCTS_HISTORY", "other"), ids(tab.itemList))
        // Removing rows from the tab's list leaves its selected position at 1.
        assertEquals(1, (adapter.items[0] as TabSnippetData).selectedPosition)
    }

    @Test
    fun inserterPutsTheNewPillsAfterTheProductsHistoryOrInPlaceOfTheOldOnes() {
        val newPills = row("B221_HORIZONTAL_SEARCH_PILLS_HISTORY")
        // There are no pills yet, and the products history is at top-level index 1 and tab index
        // 0.
        val adapter = adapter(tabs(products, other), products, other)

        RecentSearchesAdapterUpdater.SearchHistoryInserter(newPills).consume(adapter)
        shadowOf(Looper.getMainLooper()).idle()

        // The new pills go right after the products history: index 2 at top level and index 1
        // inside the tab.
        assertEquals(listOf("TabSnippetData", "B221_HORIZONTAL_PRODUCTS_HISTORY", "B221_HORIZONTAL_SEARCH_PILLS_HISTORY", "other"), ids(adapter.items))
        assertSame(newPills, adapter.items[2])
        val tab = (adapter.items[0] as TabSnippetData).tabsData.single()
        assertSame(newPills, tab.itemList!![1])

        val newerPills = row("B221_HORIZONTAL_SEARCH_PILLS_HISTORY")
        RecentSearchesAdapterUpdater.SearchHistoryInserter(newerPills).consume(adapter)
        shadowOf(Looper.getMainLooper()).idle()

        // A second insert with the same id replaces the existing pills: the size stays 4, and the
        // newer instance takes index 2.
        assertEquals(4, adapter.items.size)
        assertSame(newerPills, adapter.items[2])
        assertEquals(listOf("B221_HORIZONTAL_PRODUCTS_HISTORY", "B221_HORIZONTAL_SEARCH_PILLS_HISTORY", "other"), ids((adapter.items[0] as TabSnippetData).tabsData.single().itemList))
        // Inside the tab the newer instance also replaces the old one at index 1.
        assertSame(newerPills, (adapter.items[0] as TabSnippetData).tabsData.single().itemList!![1])
    }
}
