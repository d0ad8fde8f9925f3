package com.library.zomato.ordering.menucart.rv.data.cart

/** [data] meant for the page at [index] of the every-day-value pager; the other pages ignore it. */
class EDVIndexedData<T>(val index: Int, val data: T)
