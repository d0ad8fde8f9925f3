package com.zomato.ui.atomiclib.utils.rv.mvvm

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.ui.atomiclib.utils.rv.RecyclerViewHolder

/**
 * An adapter over [items] whose view type is each item's type. Subclasses create the holder of a
 * type (by overriding either createViewHolder or onCreateViewHolder with a RecyclerView parent);
 * each holder gets its item on bind.
 */
abstract class RecyclerViewAdapter<T : RecyclerItem> : RecyclerView.Adapter<RecyclerViewHolder<*, *>>() {

    @JvmField
    val items: ArrayList<T> = ArrayList()

    open fun createViewHolder(parent: RecyclerView, type: Int): RecyclerViewHolder<*, *>? = null

    open fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerViewHolder<*, *>? =
        createViewHolder(parent, viewType)

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder<*, *> =
        onCreateViewHolder(parent as RecyclerView, viewType)
            ?: throw IllegalStateException("No view holder for view type $viewType")

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerViewHolder<*, *>, position: Int) {
        (holder as RecyclerViewHolder<T, *>).bind(items[position])
    }

    override fun getItemViewType(position: Int): Int = items[position].getType()

    override fun getItemCount(): Int = items.size

    /** [notifyItemRemoved] and [notifyItemChanged] under the names some holders call. */
    fun notifyRemoved(position: Int) = notifyItemRemoved(position)

    fun notifyChanged(position: Int) = notifyItemChanged(position)
}
