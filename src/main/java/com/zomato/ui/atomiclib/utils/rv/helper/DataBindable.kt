package com.zomato.ui.atomiclib.utils.rv.helper

/**
 * A view that shows one item of data; UniversalRvViewHolder hands it the item on each bind.
 */
interface DataBindable<T> {
    fun setData(data: T?)
}
