package com.application.zomato.newRestaurant.view

import com.zomato.ui.atomiclib.molecules.VSearchBar

/**
 * Search bar listener of the menu page's toolbar: the bar takes no text itself, a tap on it opens
 * the search as a tap on the toolbar's search bar does.
 */
class SearchTextListener(private val activity: ResMenuCartActivity) : VSearchBar.OnTextChangeListener {
    override fun onTextChanged(text: String) = Unit

    override fun onTextCleared(clearedText: String) = Unit

    override fun onSearchBarClicked() {
        ViewClickListener(activity, 0).onClick(null)
    }

    override fun onKeyboardSearchClicked() = Unit

    override fun onRightIconClicked() = Unit

    override fun onSearchSubmitted(s: String?) = Unit
}
