/*
 * Connects the search fragment's filter row to the menu tab view model. Filter changes and
 * impressions pass straight through, and search bar clicks are ignored.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.viewholders.MenuFilterViewHolder
import com.zomato.android.zcommons.filters.data.FilterObject

class MenuSearchFilterListener(val fragment: MenuSearchFragment) :
    MenuFilterViewHolder.Interaction {
    override fun onFilterChanged(item: FilterObject.FilterItem) {
        // If the fragment's view model or its tab view model is null, the event is dropped without
        // any fallback.
        fragment.viewModel?.getMenuTabViewModel()?.onFilterItemChanged(item)
    }

    override fun onSearchBarClicked() {
        // do nothing
    }

    override fun onFilterImpression(items: List<FilterObject.FilterItem>?) {
        fragment.viewModel?.getMenuTabViewModel()?.onFilterImpression(items)
    }
}
