package com.application.zomato.user.profile.recyclerView

import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.ui.android.mvvm.recyclerview.RvItem
import com.zomato.ui.atomiclib.utils.rv.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.RecyclerViewHolder
import com.zomato.ui.atomiclib.utils.rv.mvvm.RecyclerViewAdapter

/**
 * The profile pages' list adapter; [rvItem] is the screen the rows report to. Pages add
 * their row types in [createItemViewHolder]; this adapter has none of its own.
 */
open class ProfileRecyclerViewAdapter(@JvmField protected val rvItem: RvItem?, source: Int) :
    RecyclerViewAdapter<RecyclerItem>() {

    open fun createItemViewHolder(parent: RecyclerView, viewType: Int): BindingViewHolder<*, *>? = null

    override fun createViewHolder(parent: RecyclerView, type: Int): RecyclerViewHolder<*, *>? =
        createItemViewHolder(parent, type)
}
