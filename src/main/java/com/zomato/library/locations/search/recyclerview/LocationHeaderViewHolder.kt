package com.zomato.library.locations.search.recyclerview

import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.ItemBinder

/**
 * Binds a header row of the search list: the header's title text; a tap on it goes to the list's
 * header listener.
 */
class LocationHeaderViewHolder(private val view: View, private val adapter: LocationAdapter) : ItemBinder {
    init {
        view.setOnClickListener { adapter.headerListener?.onHeaderClicked() }
    }

    override fun setItem(item: Any?) {
        view.findViewById<TextView>(R.id.location_header_title)?.text = (item as? HeaderItem)?.title
    }

    /** A header row of the list. */
    interface HeaderItem {
        val title: String?
    }
}
