package com.zomato.dining.search.view

import kotlinx.coroutines.CoroutineScope

/**
 * Runs on the search page's scope for as long as the page lives: each action an accordion row of
 * the results sends is run by the page's view model, in the order sent.
 */
class DiningSearchV14FragmentAccordionChannelCollector(private val page: DiningSearchV14Fragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        for (actionData in page.searchViewModel.accordionSnippetActionDataChannel) {
            page.searchViewModel.handleActionItemV1(actionData)
        }
    }
}
