package com.zomato.library.locations.search.recyclerview.viewmodel

import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel

/**
 * Holds the location row's item, so the row's click reports the item bound now.
 */
class LocationItemVM : ItemViewModel() {
    lateinit var itemData: LocationItemData

    override fun setItem(item: Any?) {
        (item as? LocationItemData)?.let { itemData = it }
        notifyChange()
    }
}
