/*
 * Forwards each DiffUtil update event to the matching notify call on adapter, so only the changed
 * rows rebind and animate. With a null adapter, every event is dropped.
 */
package com.zomato.android.zcommons.genericlisting.utils

import androidx.recyclerview.widget.ListUpdateCallback
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** Hands the changes a list diff found to [adapter] (whose items are already the new ones). */
class GenericListingAdapterDiffListener(private val adapter: UniversalAdapter?) : ListUpdateCallback {
    override fun onInserted(position: Int, count: Int) {
        adapter?.notifyItemRangeInserted(position, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        adapter?.notifyItemRangeRemoved(position, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        adapter?.notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * The payload is passed through unchanged, so a renderer can apply a partial update.
     */
    override fun onChanged(position: Int, count: Int, payload: Any?) {
        adapter?.notifyItemRangeChanged(position, count, payload)
    }
}
