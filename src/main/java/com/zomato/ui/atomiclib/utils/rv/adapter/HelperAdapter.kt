package com.zomato.ui.atomiclib.utils.rv.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A RecyclerView adapter over a mutable list of UniversalRvData, with the list operations that
 * notify the RecyclerView of exactly the rows they change. Ranges are given as (start, count).
 */
abstract class HelperAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: ArrayList<UniversalRvData> = ArrayList()

    val dataList: List<UniversalRvData>
        get() = items

    val currentList: List<UniversalRvData>
        get() = items

    val currentItems: List<UniversalRvData>
        get() = items

    override fun getItemCount(): Int = items.size

    fun getDataCount(): Int = items.size

    /** The item at [position], or null outside the list. */
    fun getItem(position: Int): UniversalRvData? = items.getOrNull(position)

    @SuppressLint("NotifyDataSetChanged")
    open fun setData(list: List<UniversalRvData>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    fun setItems(list: List<UniversalRvData>?) = setData(list)

    fun updateItems(list: List<UniversalRvData>?) = setData(list)

    fun updateData(list: List<UniversalRvData>?) = setData(list)

    @SuppressLint("NotifyDataSetChanged")
    fun clearData() {
        items.clear()
        notifyDataSetChanged()
    }

    fun clearItems() = clearData()

    fun addItem(item: UniversalRvData) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    fun addItem(position: Int, item: UniversalRvData) {
        items.add(position, item)
        notifyItemInserted(position)
    }

    /** Appends [list] at the end. */
    fun appendItems(list: List<UniversalRvData>?) {
        if (list.isNullOrEmpty()) return
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun addData(list: List<UniversalRvData>?) = appendItems(list)

    /** Inserts [list] so that its first item lands at [position]. */
    fun insertItems(position: Int, list: List<UniversalRvData>?) {
        if (list.isNullOrEmpty()) return
        items.addAll(position, list)
        notifyItemRangeInserted(position, list.size)
    }

    fun addItems(position: Int, list: List<UniversalRvData>?) = insertItems(position, list)

    fun addItemsAt(position: Int, list: List<UniversalRvData>?) = insertItems(position, list)

    fun addData(position: Int, list: List<UniversalRvData>?) = insertItems(position, list)

    fun removeItem(position: Int) {
        if (position !in items.indices) return
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun removeItemAtIndex(position: Int) = removeItem(position)

    /** Removes [count] items from [start]; the range is clipped to the list. */
    fun removeItems(start: Int, count: Int) {
        val end = minOf(start + count, items.size)
        if (start < 0 || start >= end) return
        items.subList(start, end).clear()
        notifyItemRangeRemoved(start, end - start)
    }

    fun removeItemRange(start: Int, count: Int) = removeItems(start, count)

    fun removeItemsInRange(start: Int, count: Int) = removeItems(start, count)

    fun removeRange(start: Int, count: Int) = removeItems(start, count)

    fun updateItem(position: Int) = notifyItemChanged(position)

    /** Replaces the item at [position] with [item]. */
    fun updateItem(position: Int, item: UniversalRvData) {
        if (position !in items.indices) return
        items[position] = item
        notifyItemChanged(position)
    }

    /** Re-binds the row at [position] with [payload]. */
    fun updateItem(position: Int, payload: Any?) = notifyItemChanged(position, payload)

    /** Re-binds the row that shows [item], if the list holds it. */
    fun updateItem(item: UniversalRvData) {
        val position = items.indexOf(item)
        if (position >= 0) notifyItemChanged(position)
    }

    fun refreshItem(position: Int) = notifyItemChanged(position)

    fun refreshItemRange(start: Int, count: Int) = notifyItemRangeChanged(start, count)

    companion object {
        @JvmStatic
        fun appendItems(adapter: HelperAdapter, list: List<UniversalRvData>?) = adapter.appendItems(list)

        @JvmStatic
        fun appendData(adapter: HelperAdapter, list: List<UniversalRvData>?) = adapter.appendItems(list)

        @JvmStatic
        fun addData(adapter: HelperAdapter, list: List<UniversalRvData>?) = adapter.appendItems(list)

        @JvmStatic
        fun addItems(adapter: HelperAdapter, list: List<UniversalRvData>?) = adapter.appendItems(list)

        @JvmStatic
        fun addItem(adapter: HelperAdapter, item: UniversalRvData) = adapter.addItem(item)
    }
}
