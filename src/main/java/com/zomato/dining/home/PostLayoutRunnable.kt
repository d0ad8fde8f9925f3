package com.zomato.dining.home

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Posted to [recyclerView]: puts [item] in place of the row at [index] of [adapter] once the
 * current layout pass is over, while [fragment] is still added.
 */
class PostLayoutRunnable(
    private val fragment: Fragment,
    private val index: Int,
    private val adapter: UniversalAdapter,
    private val item: UniversalRvData,
    private val recyclerView: RecyclerView
) : Runnable {

    override fun run() {
        if (!fragment.isAdded) return
        adapter.updateItem(index, item)
    }
}
