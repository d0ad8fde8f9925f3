package com.library.zomato.ordering.orderscheduling

/*
* Records the item index shown on each view pager page index
* */
class ViewPagerIndexMapper(private val fragment: OrderScheduleSelectorFragment) :
    Function2<Int, Int, Unit> {

    override fun invoke(itemIndex: Int, pageIndex: Int) {
        // Keyed by page, so a later call for the same page overwrites the earlier item index.
        fragment.pageIndexMap.put(pageIndex, itemIndex)
    }
}
