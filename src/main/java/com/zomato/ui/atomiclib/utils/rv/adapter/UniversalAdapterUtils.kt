package com.zomato.ui.atomiclib.utils.rv.adapter

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

object UniversalAdapterUtils {

    /** Shows the rows in [data] (a list) in [adapter], then runs [onSubmitted]. */
    @JvmStatic
    fun submitData(adapter: UniversalAdapter?, data: Any, onSubmitted: Runnable?) {
        val items = (data as? List<*>)?.filterIsInstance<UniversalRvData>() ?: return
        adapter?.setItems(items)
        onSubmitted?.run()
    }
}
