/*
 * Two AdapterConsumers that maintain the recent-search pills row,
 * "B221_HORIZONTAL_SEARCH_PILLS_HISTORY". The row can appear both inside the tabs of the
 * "B221_TABS_HEADER_ID" header and as a top-level adapter item. Remove drops that row.
 * SearchHistoryInserter puts a given item in its place, or right after the products history row.
 * For the header, each tab's list is copied and edited, and a new TabSnippetData is swapped in at
 * the same index. Top-level changes that would alter the list's size are posted to the main looper
 * rather than done while the items are being iterated.
 */
package com.daldelia.quickdelivery.ui.screens.feed.utils

import android.os.Handler
import android.os.Looper
import com.calvizo.calvizoCommonsKit.ui.customviews.horizontaltabs.TabSnippetData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.AdapterConsumer

class RecentSearchesAdapterUpdater {

    /**
     * Inside the header, each tab loses its last matching pills row. A matching top-level row is
     * removed only after consume returns.
     */
    class Remove : AdapterConsumer {
        override fun consume(adapter: UniversalAdapter) {
            adapter.items.forEachIndexed { index, data ->
                when {
                    data is TabSnippetData &&
                        data.identificationData?.id == "B221_TABS_HEADER_ID" -> {
                        val updatedTabsData =
                            data.tabsData.map { tabEntry ->
                                val itemList = mutableListOf<UniversalRvData>()
                                // A tab with a null item list becomes a tab with an empty list.
                                tabEntry.itemList?.let {
                                    itemList.addAll(it)
                                    // Because indexOfLast is used, only the last matching row in
                                    // each tab is removed and any earlier duplicates stay.
                                    val historyPillIndex =
                                        it
                                            .indexOfLast { record ->
                                                record is HorizontalRvData &&
                                                    record.id == "B221_HORIZONTAL_SEARCH_PILLS_HISTORY"
                                            }
                                            .takeIf { i -> i != -1 }

                                    historyPillIndex?.let {
                                        itemList.removeAt(it)
                                    }
                                }
                                // Only title and itemList are copied into the new tab data.
                                TabSnippetData.TabRendererData(
                                    title = tabEntry.title,
                                    itemList = itemList
                                )
                            }
                        // The rebuilt header keeps the old selected position and identification
                        // data and replaces the old item at the same index.
                        adapter.updateItem(
                            index,
                            TabSnippetData(
                                selectedPosition = data.selectedPosition,
                                tabsData = updatedTabsData,
                                identificationData = data.identificationData
                            )
                        )
                    }
                    data is HorizontalRvData && data.id == "B221_HORIZONTAL_SEARCH_PILLS_HISTORY" -> {
                        // Removal is posted so the items list does not shrink while forEachIndexed
                        // is still walking it. The index captured now is the one used when the
                        // task runs.
                        val h = Handler(Looper.getMainLooper())
                        h.post(DeferredAdapterTask(adapter, index, 0))
                    }
                }
            }
        }
    }

    /**
     * Places item in the pills slot, replacing an existing row in place or otherwise inserting it
     * right after the products history row. This is done both inside each tab of the header and in
     * the top-level list.
     */
    class SearchHistoryInserter(val item: UniversalRvData) : AdapterConsumer {
        override fun consume(adapter: UniversalAdapter) {
            adapter.items.forEachIndexed { index, data ->
                when {
                    data is TabSnippetData &&
                        data.identificationData?.id == "B221_TABS_HEADER_ID" -> {
                        val updatedTabsData =
                            data.tabsData.map { tabEntry ->
                                val itemList = mutableListOf<UniversalRvData>()
                                tabEntry.itemList?.let {
                                    itemList.addAll(it)
                                    val searchPillIndex =
                                        it
                                            .indexOfLast { record ->
                                                record is HorizontalRvData &&
                                                    record.id == "B221_HORIZONTAL_SEARCH_PILLS_HISTORY"
                                            }
                                            .takeIf { i -> i != -1 }
                                    // Replace the existing search pills, else insert them after the product history
                                    if (searchPillIndex == null || itemList.set(searchPillIndex, item) == null) {
                                        val productSearchIndex =
                                            it
                                                .indexOfLast { record ->
                                                    record is HorizontalRvData &&
                                                        record.id == "B221_HORIZONTAL_PRODUCTS_HISTORY"
                                                }
                                                .takeIf { i -> i != -1 }

                                        // When neither row is present, this tab's list is left
                                        // unchanged.
                                        productSearchIndex?.let {
                                            itemList.add(it + 1, item)
                                        }
                                    }
                                }
                                TabSnippetData.TabRendererData(
                                    title = tabEntry.title,
                                    itemList = itemList
                                )
                            }
                        adapter.updateItem(
                            index,
                            TabSnippetData(
                                selectedPosition = data.selectedPosition,
                                tabsData = updatedTabsData,
                                identificationData = data.identificationData
                            )
                        )
                    }
                    // An existing top-level pills row is replaced directly, with no change in list
                    // size.
                    data is HorizontalRvData && data.id == "B221_HORIZONTAL_SEARCH_PILLS_HISTORY" -> {
                        adapter.updateItem(index, item)
                    }
                    data is HorizontalRvData && data.id == "B221_HORIZONTAL_PRODUCTS_HISTORY" -> {
                        // Looks at the row right after the products history, so the task below is
                        // posted only when the pills row is not already there.
                        val searchPill = adapter.getItem(index + 1)
                        if (searchPill !is HorizontalRvData ||
                            searchPill.id != "B221_HORIZONTAL_SEARCH_PILLS_HISTORY") {
                            val h = Handler(Looper.getMainLooper())
                            // The task is posted to the main looper with this index, mode 2, the
                            // adapter and this inserter, so it runs after the current iteration
                            // finishes.
                            h.post(
                                com.application.zomato.gold.newgold.cart.views.IndexedTask(
                                    index,
                                    2,
                                    adapter,
                                    this
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
