package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.menucart.rv.data.DynamicCartCategoryData
import com.zomato.android.zcommons.filters.data.FilterObject

/** What the menu page tells a menu tab's model when the shared menu state changes. */
interface MenuTabViewModel {
    /** The menu search text changed to [query]; [fromSearch] when it came from the search bar. */
    fun updateQuery(query: String, fromSearch: Boolean)

    /** A dish of a cart-built category was added or removed. */
    fun updateDynamicCartCategory(data: DynamicCartCategoryData)

    /** The favourites category [catId] now holds [count] dishes after one was added ([isAdded]) or removed. */
    fun onFavoriteCategoryChanged(count: Int, catId: String?, isAdded: Boolean)

    /** The item [id] at [position] became the selected one. */
    fun updateSelection(position: Int, id: String)

    fun refreshMenu()

    /** The menu filter [item] was turned on or off. */
    fun onFilterItemChanged(item: FilterObject.FilterItem)

    /** The menu filters [items] were shown. */
    fun onFilterImpression(items: List<FilterObject.FilterItem>?)
}
