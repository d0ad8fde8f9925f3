package com.zomato.dining.maps.view

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/** The span sizes of the dining map's card list: each row by the item the list shows there. */
class MapsSpanLayoutConfigProvider(private val fragment: DiningMapsFragment) :
    SpanLayoutConfigGridLayoutManager.SpanLayoutConfigProvider {

    override fun getItemAtPosition(position: Int): Any? =
        (fragment.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter as? UniversalAdapter)
            ?.takeIf { position in 0 until it.itemCount }
            ?.getItem(position)
}
