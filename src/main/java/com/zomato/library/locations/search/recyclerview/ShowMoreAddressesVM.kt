package com.zomato.library.locations.search.recyclerview

import android.widget.TextView
import com.zomato.ui.atomiclib.utils.rv.ItemBinder

/**
 * The "show more addresses" row: its text names how many more there are.
 */
class ShowMoreAddressesVM(private val textView: TextView) : ItemBinder {
    override fun setItem(item: Any?) {
        (item as? ShowMoreItem)?.let { textView.text = it.text }
    }

    /** The row's item. */
    interface ShowMoreItem {
        val text: String?
    }
}
