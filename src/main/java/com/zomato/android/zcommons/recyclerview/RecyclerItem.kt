package com.zomato.android.zcommons.recyclerview

/** A row of a recycler list; its type picks the view holder that shows it. */
interface RecyclerItem {
    fun getType(): Int
}
