package com.daldelia.quickdelivery.ui.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Keeps a page's list in step with its list-update event. */
object ListUpdateUtils {

    /**
     * Shows each rows update of [event] (observed while [owner] lives) in [binding]'s list, through
     * [adapter] or, when null, the list's own adapter; the list keeps [cacheSize] rows off screen.
     */
    fun setupListUpdates(
        binding: ViewBinding,
        owner: LifecycleOwner,
        adapter: UniversalAdapter?,
        event: LiveData<List<UniversalRvData>>,
        cacheSize: Int
    ) {
        val list = binding.root.findViewById<RecyclerView>(R.id.qd_list) ?: return
        list.setItemViewCacheSize(cacheSize)
        val listAdapter = adapter ?: list.adapter as? UniversalAdapter ?: UniversalAdapter(ArrayList()).also { list.adapter = it }
        event.observe(owner) { listAdapter.setData(it) }
    }
}
