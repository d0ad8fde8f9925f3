/*
 * Relays VSearchBar text events to the search listener held by LocationSearchFragment, so query
 * edits reach it; the remaining callbacks take no action.
 */
package com.zomato.library.locations.search.ui

import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDisplayData
import com.zomato.ui.atomiclib.molecules.VSearchBar

class LocationSearchBarListener(private val fragment: LocationSearchFragment) : VSearchBar.Interaction {
    override fun onTooltipDisplay(item: FrameLayout, viewData: TooltipDisplayData) {
        super.onTooltipDisplay(item, viewData)
    }

    override fun onTextChanged(text: String) {
        // Nothing is sent while searchListenerRef or its target is null.
        fragment.searchListenerRef?.get()?.onSearchQueryChanged(text)
    }

    override fun onTextCleared(text: String) {
        // Reports an empty query, not the cleared text, so a cleared bar looks like a blank query.
        fragment.searchListenerRef?.get()?.onSearchQueryChanged("")
    }

    override fun onActionItemClicked(item: ActionItemData?) {
    }

    override fun onSearchStarted() {
    }

    override fun onSearchEnded() {
    }

    override fun onSearchBarClicked() {
    }

    override fun onSearchSubmitted(query: String?) {
    }
}
