package com.zomato.library.locations.search.recyclerview.viewmodel

import android.view.View
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.library.locations.search.api.TopSearchSnippetV2

/**
 * Holds the item of its row of the search list, for the row view given.
 */
class TopSnippetVM(val view: View) : TopSnippetViewModel() {
    var item: RecyclerItem? = null
        private set

    override val topSearchSnippet: TopSearchSnippetV2?
        get() = item as? TopSearchSnippetV2

    override fun setItem(item: Any?) {
        this.item = item as? RecyclerItem
        notifyChange()
    }
}
