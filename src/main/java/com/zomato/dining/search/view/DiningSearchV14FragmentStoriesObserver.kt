package com.zomato.dining.search.view

import com.zomato.android.zcommons.zStories.ZStoriesPiggybackWrapper
import com.zomato.dining.search.viewmodels.DiningSearchViewModel

/** Stories the search results bring are opened by the page. */
class DiningSearchV14FragmentStoriesObserver(private val page: DiningSearchViewModel.Communicator) : (ZStoriesPiggybackWrapper?) -> Unit {
    override fun invoke(value: ZStoriesPiggybackWrapper?) {
        if (value == null) return
        page.openZStories(value)
    }
}
