package com.application.zomato.newRestaurant.view

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/**
 * Span config of the menu page's header snippets: the item at a position of the header list
 * (R.id.recyclerView of [activity]), or null when the list or the position is not there.
 */
class SpanConfigProvider(private val activity: Activity) : SpanLayoutConfigGridLayoutManager.SpanLayoutConfigProvider {
    override fun getItemAtPosition(position: Int): Any? {
        val adapter = activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? UniversalAdapter
        return adapter?.items?.getOrNull(position)
    }
}
