package com.zomato.dining.search.view

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The row the results held back is added at the end of the search page's list. */
class DiningSearchV14FragmentItemDelayObserver(private val page: Fragment) : (UniversalRvData?) -> Unit {
    override fun invoke(value: UniversalRvData?) {
        if (value == null) return
        SearchPageLookup.adapter(page)?.appendItems(listOf(value))
    }
}
