package com.zomato.dining.search.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The row the results held back is added at the end of the search page's list. */
class DiningSearchV14FragmentItemDelayObserver(private val page: Fragment) : Observer<UniversalRvData> {
    override fun onChanged(value: UniversalRvData) {
        SearchPageLookup.adapter(page)?.addData(listOf(value))
    }
}
