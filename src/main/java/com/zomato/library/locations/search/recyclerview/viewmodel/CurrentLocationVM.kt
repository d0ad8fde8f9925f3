/*
 * Keeps the current-location row's CurrentLocationItemDataV2 for whatever reads this model, with
 * the click listener passed in at construction.
 */
package com.zomato.library.locations.search.recyclerview.viewmodel

import android.view.View
import com.zomato.library.locations.search.recyclerview.data.CurrentLocationItemDataV2
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel

/**
 * The current-location row's item and its click listener.
 */
class CurrentLocationVM(val clickListener: View.OnClickListener?) : ItemViewModel() {
    var item: CurrentLocationItemDataV2? = null
        private set

    override fun setItem(item: Any?) {
        // An argument of another type, or null, leaves item null, and the change is still
        // signalled.
        this.item = item as? CurrentLocationItemDataV2
        notifyChange()
    }
}
