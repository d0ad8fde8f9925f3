package com.zomato.dining.search.view

import com.zomato.dining.search.viewmodels.DiningSearchViewModel
import com.zomato.ui.atomiclib.molecules.VSearchBar

/**
 * The search page's bar is not typed in (a tap opens the search, the filter icon has its own
 * listener): a submitted query (from voice) opens the search with it, and clearing the text
 * refreshes the page without one.
 */
class TextChangeListener(private val page: DiningSearchViewModel.SearchFragmentInteraction) : VSearchBar.OnTextChangeListener {

    override fun onTextChanged(text: String) {}

    override fun onTextCleared(clearedText: String) {
        page.onSearchRefreshed("", false, false, null, null)
    }

    override fun onSearchBarClicked() {}

    override fun onKeyboardSearchClicked() {}

    override fun onRightIconClicked() {}

    override fun onSearchSubmitted(s: String?) {
        if (!s.isNullOrBlank()) page.onSearchQuerySubmitted(s)
    }
}
