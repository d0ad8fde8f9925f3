package com.zomato.dining.search.view

import androidx.fragment.app.Fragment

/**
 * Posted to the search page's list: reloads its results. After a filter change
 * ([isFilterChange]) with a tab row on the page, the selected tab reloads with the filters, or the
 * whole page when [reloadFlag] says the filters are not carried over. A search refresh loads the
 * page again ([reloadFlag]: only the selected tab), telling the server whether the query was
 * confirmed ([searchConfirm]) and to record it ([enableTelemetry]).
 */
class SearchRefreshRunnable(
    private val page: Fragment,
    private val searchConfirm: Boolean,
    private val enableTelemetry: Boolean,
    private val reloadFlag: Boolean?,
    private val isFilterChange: Boolean
) : Runnable {
    override fun run() {
        if (!page.isAdded) return
        val viewModel = SearchPageLookup.viewModel(page)
        if (isFilterChange) {
            if (reloadFlag == true) viewModel.getInitialData() else viewModel.refreshPageWithTabAndFilter(false)
        } else {
            viewModel.refreshSearch(searchConfirm, enableTelemetry, reloadFlag == true)
        }
    }
}
