package com.zomato.dining.search.view

import androidx.lifecycle.Observer
import com.zomato.android.zcommons.zStories.ZStoriesPiggybackWrapper
import com.zomato.dining.search.viewmodels.DiningSearchViewModel

/** Stories the search results bring are opened by the page. */
class DiningSearchV14FragmentStoriesObserver(private val page: DiningSearchViewModel.Communicator) : Observer<ZStoriesPiggybackWrapper> {
    override fun onChanged(value: ZStoriesPiggybackWrapper) {
        page.openZStories(value)
    }
}
