package com.zomato.ui.lib.data.interfaces

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * One change to apply to a list's adapter (insert, remove or update items).
 */
interface AdapterConsumer {
    fun consume(adapter: UniversalAdapter)
}
