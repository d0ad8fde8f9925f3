package com.library.zomato.ordering.searchv14.prefetch

import com.zomato.android.zcommons.search.data.SearchTabData

// Sorts tabs by the position of their tab config id in the given order list.
class TabOrderComparator<T>(val tabOrder: List<String?>?) : Comparator<T> {
    override fun compare(tab1: T, tab2: T): Int {
        // Both casts are unchecked, so a T that is not SearchTabData throws ClassCastException.
        val data1 = tab1 as SearchTabData?
        val index1 = tabOrder?.indexOf(data1?.tabConfig?.id)
        val data2 = tab2 as SearchTabData?
        val index2 = tabOrder?.indexOf(data2?.tabConfig?.id)
        // indexOf returns -1 for ids missing from the order list, so those tabs sort first; with a
        // null order list both indices are null and every pair compares equal.
        return compareValues(index1, index2)
    }
}
