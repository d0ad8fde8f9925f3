package com.zomato.library.locations.search.recyclerview.viewmodel

import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel

/**
 * Holds the item of the search list's image row.
 */
class ImageItemVM() : ItemViewModel() {
    var item: RecyclerItem? = null
        private set

    override fun setItem(item: Any?) {
        this.item = item as? RecyclerItem
        notifyChange()
    }
}
