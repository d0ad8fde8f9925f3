package com.zomato.dining.search.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The search list's vertical layout manager: tells [callback] when each layout pass is over. */
class DiningLayoutManager(context: Context?, private val callback: LayoutCallback) : LinearLayoutManager(context) {
    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        callback.onLayoutCompleted()
    }
}
