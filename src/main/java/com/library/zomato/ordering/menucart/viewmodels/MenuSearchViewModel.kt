package com.library.zomato.ordering.menucart.viewmodels

/** The menu dish search's view model, as the search page's observers see it. */
interface MenuSearchViewModel {

    /** The search for [key] found [count] dishes. */
    fun handleSearchResult(count: Int, key: String)
}
