package com.zomato.dining.search.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A whole new list of rows for the search page replaces its results. */
class DiningSearchV14FragmentUniversalListObserver(private val page: Fragment) : Observer<List<UniversalRvData>> {
    override fun onChanged(value: List<UniversalRvData>) {
        SearchPageLookup.adapter(page)?.setData(value)
    }
}
